/*
 * Two chat scopes: every player, or only the sender's faction members.
 */
package fun.cynolix.bunkers.faction;

public enum ChatType {
	ALL,
	FACTION,
}
