// Stand-in for Minecraft 1.16.5.
package net.minecraft.util;

public class RegistryKey<T> {
	public final ResourceLocation location;

	public RegistryKey(ResourceLocation location) {
		this.location = location;
	}

	@Override
	public String toString() {
		// Always names the dimension registry as parent.
		return "ResourceKey[minecraft:dimension / " + location + "]";
	}
}
