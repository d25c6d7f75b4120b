/*
 * Play states a profile can hold: spectating, alive or dead.
 */
package fun.cynolix.bunkers.profile;

public enum PlayStatus {

    SPECTATING, ALIVE, DEAD;

}
