// Stand-in for Minecraft 1.16.5.
package net.minecraft.block;

public class SoundType {
	public static final SoundType field_185852_e = new SoundType(); // METAL
	public static final SoundType field_185851_d = new SoundType(); // STONE
}
