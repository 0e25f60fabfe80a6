/*
 * Wraps a block as an item whose properties always use one fixed ItemGroup constant, so every
 * block wrapped this way shares that group.
 */
package com.lantano.mcol.blocks;

import net.minecraft.block.Block;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;

public class BaseBlockItem extends BlockItem {
	public BaseBlockItem(Block blockIn) {
		super(blockIn, new Item.Properties().func_200916_a(ItemGroup.field_78030_b));
	}
}
