package fun.cynolix.bunkers.game.koth;

import fun.cynolix.bunkers.Bunkers;
import fun.cynolix.bunkers.faction.FactionType;

public class KothManager {

    protected Bunkers bunkers = Bunkers.getBunkers();

    /**
     * Stays null until a Koth is constructed, so callers must check it first.
     */
    private Koth currentKoth;

    public void setCurrentKoth(Koth currentKoth) {
        this.currentKoth = currentKoth;
    }

    public Koth getCurrentKoth() {
        return currentKoth;
    }

    /**
     * Uses a 600 cap time, which PlayerMoveKoth restores when the capper leaves.
     */
    public void setupKoth() {
        // the Koth constructor registers itself as the current koth
        new Koth(bunkers.getFactionManager().getFactionByType(FactionType.KoTH), 600);
    }
}
