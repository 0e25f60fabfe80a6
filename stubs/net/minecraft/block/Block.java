// Stand-in for Minecraft 1.16.5.
package net.minecraft.block;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraft.world.World;

public class Block extends AbstractBlock {
	/**
	 * Discards the properties, which Minecraft's Block keeps.
	 */
	public Block(AbstractBlock.Properties properties) {
	}

	public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) { // onBlockActivated
		return ActionResultType.PASS;
	}
}
