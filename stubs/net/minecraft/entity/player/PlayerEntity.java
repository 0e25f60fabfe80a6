// Stand-in for Minecraft 1.16.5.
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

public class PlayerEntity extends Entity {
	public final String name;
	/**
	 * A plain flag here, while the game derives sleeping from a bed position.
	 */
	public boolean sleeping;

	public PlayerEntity(World world, String name) {
		super(world);
		this.name = name;
	}

	public boolean func_70608_bn() { // isSleeping
		return sleeping;
	}
}
