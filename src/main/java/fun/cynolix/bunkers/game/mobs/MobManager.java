/*
 * Spawns the three shop villagers at a given location, each with its profession and visible name
 * read from the main config under its own key. Every villager is adult, cannot breed, has 100
 * health, and has one server-side attribute set to 0 through the CraftBukkit handle.
 */
package fun.cynolix.bunkers.game.mobs;

import fun.cynolix.bunkers.Bunkers;

import net.minecraft.server.v1_7_R4.GenericAttributes;

import org.bukkit.Location;
import org.bukkit.craftbukkit.v1_7_R4.entity.CraftVillager;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Villager;

public class MobManager {

    private Bunkers bunkers = Bunkers.getBunkers();

    public void spawnSellItemsVillager(Location location) {
        Villager villager = (Villager) location.getWorld().spawnEntity(location, EntityType.VILLAGER);
        // valueOf needs the config text to match a Villager.Profession constant name exactly,
        // including case; anything else throws IllegalArgumentException.
        villager.setProfession(Villager.Profession.valueOf(bunkers.getMainConfig().getString("BUNKERS.VILLAGERS.SELL_ITEMS.PROFESSION")));
        // setAdult and setBreed(false) keep it a grown villager that cannot produce offspring.
        villager.setAdult();
        villager.setBreed(false);
        villager.setCustomName(bunkers.getMainConfig().getString("BUNKERS.VILLAGERS.SELL_ITEMS.NAME"));
        villager.setCustomNameVisible(true);
        // Max health is raised first because setHealth rejects values above the current maximum.
        villager.setMaxHealth(100);
        villager.setHealth(100);

        ((CraftVillager) villager).getHandle().getAttributeInstance(GenericAttributes.d).setValue(0);
    }

    public void spawnCombatShopVillager(Location location) {
        Villager villager = (Villager) location.getWorld().spawnEntity(location, EntityType.VILLAGER);
        // Same steps as the sell-items villager, reading the COMBAT_SHOP keys.
        villager.setProfession(Villager.Profession.valueOf(bunkers.getMainConfig().getString("BUNKERS.VILLAGERS.COMBAT_SHOP.PROFESSION")));
        villager.setAdult();
        villager.setBreed(false);
        villager.setCustomName(bunkers.getMainConfig().getString("BUNKERS.VILLAGERS.COMBAT_SHOP.NAME"));
        villager.setCustomNameVisible(true);
        villager.setMaxHealth(100);
        villager.setHealth(100);

        ((CraftVillager) villager).getHandle().getAttributeInstance(GenericAttributes.d).setValue(0);
    }

    public void spawnBuildShopVillager(Location location) {
        Villager villager = (Villager) location.getWorld().spawnEntity(location, EntityType.VILLAGER);
        // Same steps again, with the BUILD_SHOP keys.
        villager.setProfession(Villager.Profession.valueOf(bunkers.getMainConfig().getString("BUNKERS.VILLAGERS.BUILD_SHOP.PROFESSION")));
        villager.setAdult();
        villager.setBreed(false);
        villager.setCustomName(bunkers.getMainConfig().getString("BUNKERS.VILLAGERS.BUILD_SHOP.NAME"));
        villager.setCustomNameVisible(true);
        villager.setMaxHealth(100);
        villager.setHealth(100);

        ((CraftVillager) villager).getHandle().getAttributeInstance(GenericAttributes.d).setValue(0);
    }
}
