// Stand-in for Minecraft 1.16.5.
package net.minecraft.world;

import java.util.*;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.RegistryKey;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.gen.Heightmap;

/** One dimension, on the server or on the client; its ground is flat, its top at y 64. */
public class World implements IWorldReader {
	public static final int GROUND = 64;
	public final boolean field_72995_K; // isRemote
	public final List<PlayerEntity> players = new ArrayList<>();
	private final RegistryKey<World> dimension;

	public World(RegistryKey<World> dimension, boolean remote) {
		this.dimension = dimension;
		field_72995_K = remote;
	}

	public RegistryKey<World> func_234923_W_() { // getDimensionKey
		return dimension;
	}

	public List<PlayerEntity> func_217369_A() { // getPlayers
		return players;
	}

	public BlockPos func_205770_a(Heightmap.Type type, BlockPos pos) { // getHeight
		return new BlockPos(pos.func_177958_n(), GROUND, pos.func_177952_p());
	}
}
