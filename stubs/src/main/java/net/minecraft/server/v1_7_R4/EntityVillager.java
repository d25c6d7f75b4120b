// Stand-in for the Minecraft server: only what the plugin calls.
package net.minecraft.server.v1_7_R4;

import java.util.*;

public class EntityVillager {
	private final Map<IAttribute, AttributeInstance> attributes = new HashMap<>();

	public AttributeInstance getAttributeInstance(IAttribute a) {
		return attributes.computeIfAbsent(a, k -> new AttributeInstance(k.base));
	}
}
