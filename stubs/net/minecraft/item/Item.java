// Stand-in for Minecraft 1.16.5.
package net.minecraft.item;

public class Item {
	public Item(Item.Properties properties) {
	}

	public static class Properties {
		/**
		 * Ignores the group, which the game's Properties stores.
		 */
		public Properties func_200916_a(ItemGroup group) { // group
			return this;
		}
	}
}
