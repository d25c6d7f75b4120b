/*
 * Tests Claim.isInside alone: a point is inside when its x and z lie in the corners' blocks, at
 * any height, and a claim without corners holds nothing.
 */
package fun.cynolix.bunkers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import fun.cynolix.bunkers.faction.Claim;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.junit.Test;

public class ClaimTest extends PluginServer {

    @Test
    public void aClaimHoldsTheBlocksBetweenItsCornersAtAnyHeight() {
        World world = Bukkit.getWorld("world");
        // The corners come out of order and off-grid: x 2.7 admits 2 but not 1.9, and z 5 admits
        // 5.9 but not 6.
        Claim claim = new Claim(null, new Location(world, 10, 64, -5), new Location(world, 2.7, 64, 5));
        assertTrue(claim.isInside(new Location(world, 2, 0, -5)));
        assertTrue(claim.isInside(new Location(world, 10.9, 255, 5.9)));
        assertFalse(claim.isInside(new Location(world, 1.9, 64, 0)));
        assertFalse(claim.isInside(new Location(world, 5, 64, 6)));
        assertFalse(new Claim(null, null, null).isInside(new Location(world, 5, 64, 0)));
    }
}
