// Stand-in for the Minecraft server: only what the plugin calls.
package net.minecraft.server.v1_7_R4;

public class AttributeInstance {
	private double value;

	AttributeInstance(double value) { this.value = value; }

	public void setValue(double v) { value = v; }
	public double getValue() { return value; }
}
