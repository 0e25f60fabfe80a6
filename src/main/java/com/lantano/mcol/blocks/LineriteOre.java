/*
 * Defines an ore block with fixed properties, pickaxe at harvest level 2, and overrides its
 * experience drop.
 */
package com.lantano.mcol.blocks;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.OreBlock;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IWorldReader;
import net.minecraftforge.common.ToolType;

public class LineriteOre extends OreBlock {
	public LineriteOre() {
		super(AbstractBlock.Properties
				.func_200945_a(Material.field_151576_e)
				.func_200947_a(SoundType.field_185851_d)
				.func_200948_a(5f, 15f)
				.harvestTool(ToolType.PICKAXE)
				.harvestLevel(2));
	}

	@Override
	public int getExpDrop(BlockState state, IWorldReader world, BlockPos pos, int fortune, int silktouch) {
		// Always yields 1 experience whatever the fortune and silk touch arguments, so the drop is
		// the same for every tool enchantment.
		return 1;
	}
}
