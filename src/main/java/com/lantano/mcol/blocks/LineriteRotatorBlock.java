/*
 * Defines a block that, when used by a player standing in its column, asks the shared handler in
 * McOnLine to rotate that player; other clicks are absorbed without any effect.
 */
package com.lantano.mcol.blocks;

import com.lantano.mcol.McOnLine;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.SoundType;
import net.minecraft.block.material.Material;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;
import net.minecraftforge.common.ToolType;

public class LineriteRotatorBlock extends Block {
	public LineriteRotatorBlock() {
		super(AbstractBlock.Properties
				.func_200945_a(Material.field_151573_f)
				.func_200947_a(SoundType.field_185852_e)
				.func_200948_a(50f, 500f)
				.harvestTool(ToolType.PICKAXE)
				.harvestLevel(2)
			);
	}
	
	@Override
	public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit) { // onBlockActivated
		// When this world flag is set the click reports success at once, so the handler is reached
		// only when the flag is clear.
		if(worldIn.field_72995_K) return ActionResultType.SUCCESS;
		// only rotates when the player stands in the block's column
		if(pos.func_177958_n() != (int)Math.floor(player.func_226277_ct_()) || pos.func_177952_p() != (int)Math.floor(player.func_226281_cx_())) return ActionResultType.CONSUME;
		McOnLine.HANDLER.rotate(player);
		return ActionResultType.SUCCESS;
	}
}
