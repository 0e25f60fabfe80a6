// Stand-in for Minecraft 1.16.5.
package net.minecraft.item;

public class ItemGroup {
	public static final ItemGroup field_78030_b = new ItemGroup(); // BUILDING_BLOCKS
	public static final ItemGroup field_78035_l = new ItemGroup(); // MISC
}
