/*
 * Declares an empty utility class with no fields or methods.
 */
package fun.cynolix.bunkers.util;

public class InfoUtils {
}
