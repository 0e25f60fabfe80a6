// Stand-in for Forge 36.
package net.minecraftforge.registries;

import java.util.*;
import net.minecraft.util.ResourceLocation;

public class IForgeRegistry<V> {
	/**
	 * Forge's registry is an interface that is read through getValue, not through a public map.
	 */
	public final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
}
