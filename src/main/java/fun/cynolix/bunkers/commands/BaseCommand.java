/*
 * Base for command classes: field initializers copy the plugin instance and both configs, and the
 * constructor registers the new object with the command framework.
 */
package fun.cynolix.bunkers.commands;

import fun.cynolix.bunkers.Bunkers;
import fun.cynolix.bunkers.util.ConfigFile;

public class BaseCommand {
    
    public Bunkers bunkers = Bunkers.getBunkers();
    public ConfigFile langConfig = bunkers.getLangConfig();
    public ConfigFile mainConfig = bunkers.getMainConfig();
    
    public BaseCommand() {
        bunkers.getFramework().registerCommands(this);
    }

}
