/*
 * Defines a plain block whose properties are all fixed in the constructor, including pickaxe as
 * the harvest tool at harvest level 2; it adds no behaviour of its own.
 */
package com.lantano.mcol.blocks;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraftforge.common.ToolType;

public class LineriteBlock extends Block {
	public LineriteBlock() {
		super(AbstractBlock.Properties
				.func_200945_a(Material.field_151573_f)
				.func_200947_a(SoundType.field_185852_e)
				.func_200948_a(5f, 30f)
				.harvestTool(ToolType.PICKAXE)
				.harvestLevel(2)
			);
	}
}
