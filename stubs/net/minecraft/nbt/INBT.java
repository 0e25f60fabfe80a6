// Stand-in for Minecraft 1.16.5.
package net.minecraft.nbt;

public interface INBT {
}
