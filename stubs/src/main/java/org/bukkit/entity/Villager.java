// Stand-in for the Minecraft server: only what the plugin calls.
package org.bukkit.entity;

import org.bukkit.Location;

public class Villager extends LivingEntity {
	public enum Profession { FARMER, LIBRARIAN, PRIEST, BLACKSMITH, BUTCHER }

	private Profession profession = Profession.FARMER;
	private boolean adult = true, breed = true;

	public Villager(Location loc) { super(EntityType.VILLAGER, loc); }

	public Profession getProfession() { return profession; }
	public void setProfession(Profession p) { profession = p; }
	public void setAdult() { adult = true; }
	public boolean isAdult() { return adult; }
	public void setBreed(boolean b) { breed = b; }
	public boolean canBreed() { return breed; }
}
