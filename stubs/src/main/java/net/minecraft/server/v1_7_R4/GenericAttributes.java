// Stand-in for the Minecraft server: only what the plugin calls.
package net.minecraft.server.v1_7_R4;

public class GenericAttributes {
	public static final IAttribute d = new IAttribute(0.5); // movement speed
}
