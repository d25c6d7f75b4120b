// Stand-in for the Minecraft server: only what the plugin calls.
package net.minecraft.server.v1_7_R4;

public class IAttribute {
	final double base;

	IAttribute(double base) { this.base = base; }
}
