/*
 * Keeps each player on a straight line along the X or Z axis, separately for each dimension. A
 * LineProvider capability attached to players stores a locked flag and a fixed coordinate for each
 * axis, keyed by the hashCode of a dimension's toString. Locking, block breaking, dimension
 * changes and cloning write that state, and sync then pushes all of it to the client as NBT. On
 * the server, each world tick moves a player who is more than one unit off a locked coordinate
 * back onto it. On the client, each render tick places the local player and its mount on the
 * locked coordinates.
 */
package com.lantano.mcol.handler;

import com.lantano.mcol.McOnLine;
import com.lantano.mcol.data.ILineData;
import com.lantano.mcol.data.LineProvider;
import com.lantano.mcol.network.LineSyncMessage;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.gen.Heightmap;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.network.NetworkDirection;

public class LineHandler {

	/**
	 * Key under which the capability is attached; lookups elsewhere use LineProvider.LINE_DATA,
	 * which is a separate field.
	 */
	public static final ResourceLocation LINE_DATA = new ResourceLocation("mcol", "line");
	
	@SubscribeEvent
	public void attachCapability(AttachCapabilitiesEvent<Entity> event) {
		// Only PlayerEntity gets the capability, so the orElseThrow calls in this class would
		// throw IllegalStateException for any other entity.
		if (!(event.getObject() instanceof PlayerEntity)) return;		
		event.addCapability(LINE_DATA, new LineProvider());
	}
	
	@SubscribeEvent
	public void joinEvent(PlayerEvent.PlayerLoggedInEvent event) {
		PlayerEntity player = event.getPlayer();
		// Returns when field_72995_K is true, so sync, which casts to ServerPlayerEntity, is
		// reached only on the other branch.
		if (player.field_70170_p.field_72995_K) {
			return;
		}
		ILineData data = player.getCapability(LineProvider.LINE_DATA, null).orElseThrow(IllegalStateException::new);
		sync(data, player);
	}
	
	@SubscribeEvent
	public void dimmensionEvent(PlayerEvent.PlayerChangedDimensionEvent event) {
		PlayerEntity player = event.getPlayer();
		if (player.field_70170_p.field_72995_K) {
			return;
		}
		ILineData data = player.getCapability(LineProvider.LINE_DATA, null).orElseThrow(IllegalStateException::new);
		
		// Reads both flags of the destination dimension, keyed by the hashCode of its toString as
		// everywhere else here.
		boolean toLockedX = data.getLockedX(event.getTo().toString().hashCode());
		boolean toLockedZ = data.getLockedZ(event.getTo().toString().hashCode());
		
		// If the destination already has a lock of its own, that lock is kept and only resent, and
		// the source dimension's locks are ignored.
		if (toLockedX || toLockedZ) {
			sync(data, player);
		} else {		
			// carry the lock from the previous dimension over to the new one
			boolean fromLockedX = data.getLockedX(event.getFrom().toString().hashCode());
			boolean fromLockedZ = data.getLockedZ(event.getFrom().toString().hashCode());
			if (fromLockedX) {
				// lockX and lockZ take the coordinate from the player's position at this point,
				// not from the source dimension's stored value, and each of them syncs separately.
				lockX(player, event.getTo().toString().hashCode());
			}
			if (fromLockedZ) {
				lockZ(player, event.getTo().toString().hashCode());
			}
		}
	}
	
	@SubscribeEvent
	public void onRespawn(PlayerEvent.PlayerRespawnEvent event) {
		PlayerEntity player = event.getPlayer();
		if (player.field_70170_p.field_72995_K) {
			return;
		}
		ILineData data = player.getCapability(LineProvider.LINE_DATA, null).orElseThrow(IllegalStateException::new);
		sync(data, player);
	}
	
	@SubscribeEvent
	public void onPlayerClone(PlayerEvent.Clone event) {
		PlayerEntity player = event.getPlayer();
		ILineData data = player.getCapability(LineProvider.LINE_DATA, null).orElseThrow(IllegalStateException::new);
		
		ILineData original = event.getOriginal().getCapability(LineProvider.LINE_DATA, null).orElseThrow(IllegalStateException::new);
		
		// Copies all four values for each dimension the original has stored; dimensions not stored
		// in the original are left untouched in the new data.
		Integer[] dimmensions = original.getDimmensions();
		for (int i=0;i<dimmensions.length;i++) {
			data.setX(dimmensions[i], original.getX(dimmensions[i]));
			data.setZ(dimmensions[i], original.getZ(dimmensions[i]));
			data.setLockedX(dimmensions[i], original.getLockedX(dimmensions[i]));
			data.setLockedZ(dimmensions[i], original.getLockedZ(dimmensions[i]));
		}
		
		sync(data, player);
	}
	
	@SubscribeEvent
	public void renderEvent(TickEvent.RenderTickEvent event) {
		Minecraft minecraft = Minecraft.func_71410_x();
		if (minecraft != null) {
			ClientPlayerEntity player = minecraft.field_71439_g;
			// With no player, or when func_70608_bn is true, nothing is moved this frame.
			if (player == null || player.func_70608_bn()) {
				return;
			}
			
			ILineData data = player.getCapability(LineProvider.LINE_DATA, null).orElse(null);
			
			// Uses orElse(null) rather than orElseThrow, so a player without the capability is
			// skipped instead of throwing every frame.
			if (data != null) {
				// Only locked axes are replaced by the stored coordinate; the second argument and
				// any unlocked axis reuse the current value.
				player.func_70107_b(data.getLockedX(player.field_70170_p.func_234923_W_().toString().hashCode()) ? data.getX(player.field_70170_p.func_234923_W_().toString().hashCode()) : player.func_226277_ct_(),
						player.func_226278_cu_(),
						data.getLockedZ(player.field_70170_p.func_234923_W_().toString().hashCode()) ? data.getZ(player.field_70170_p.func_234923_W_().toString().hashCode()) : player.func_226281_cx_());
				// The entity from func_184208_bv, if any, is placed on the player's locked
				// coordinates in the same way.
				Entity mount = player.func_184208_bv();
				if (mount != null) {
					mount.func_70107_b(data.getLockedX(player.field_70170_p.func_234923_W_().toString().hashCode()) ? data.getX(player.field_70170_p.func_234923_W_().toString().hashCode()) : mount.func_226277_ct_(),
							mount.func_226278_cu_(),
							data.getLockedZ(player.field_70170_p.func_234923_W_().toString().hashCode()) ? data.getZ(player.field_70170_p.func_234923_W_().toString().hashCode()) : mount.func_226281_cx_());
				}
			}
		}
	}
	
	@SubscribeEvent
	public void tickEvent(TickEvent.WorldTickEvent event) {
		if (event.side == LogicalSide.SERVER) {
			List<? extends PlayerEntity> players = event.world.func_217369_A();
			for (int i=0; i < players.size(); i++) {
				PlayerEntity player = players.get(i);
				ILineData data = player.getCapability(LineProvider.LINE_DATA, null).orElseThrow(IllegalStateException::new);
				if (data.getLockedX(player.field_70170_p.func_234923_W_().toString().hashCode())) {
					// One unit of tolerance: with a stored X of 12.5, a player at 14.0 differs by
					// 1.5 and is moved, while one at 13.2 differs by 0.7 and is left alone.
					if (Math.abs(data.getX(player.field_70170_p.func_234923_W_().toString().hashCode())-player.func_226277_ct_()) > 1) {
						// The first move puts the player in the target column so the BlockPos
						// below is built there; the second takes y and z from what func_205770_a
						// returns for the MOTION_BLOCKING heightmap while keeping the stored X.
						player.func_70634_a(data.getX(player.field_70170_p.func_234923_W_().toString().hashCode()), player.func_226278_cu_(), player.func_226281_cx_());
						BlockPos possibleSpawn = player.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING, new BlockPos(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_()));
						player.func_70634_a(data.getX(player.field_70170_p.func_234923_W_().toString().hashCode()), possibleSpawn.func_177956_o(), possibleSpawn.func_177952_p());
					}
				}
				if (data.getLockedZ(player.field_70170_p.func_234923_W_().toString().hashCode())) {
					if (Math.abs(data.getZ(player.field_70170_p.func_234923_W_().toString().hashCode())-player.func_226281_cx_()) > 1) {
						// Mirrors the X case: z is set to the stored value first, then x and y
						// come from the heightmap position found there.
						player.func_70634_a(player.func_226277_ct_(), player.func_226278_cu_(), data.getZ(player.field_70170_p.func_234923_W_().toString().hashCode()));
						BlockPos possibleSpawn = player.field_70170_p.func_205770_a(Heightmap.Type.MOTION_BLOCKING, new BlockPos(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_()));
						player.func_70634_a(possibleSpawn.func_177958_n(), possibleSpawn.func_177956_o(), data.getZ(player.field_70170_p.func_234923_W_().toString().hashCode()));
					}
				}
				// The mount is placed with func_70107_b on every tick, with no tolerance check.
				Entity mount = player.func_184208_bv();
				if (mount != null) {
					mount.func_70107_b(data.getLockedX(player.field_70170_p.func_234923_W_().toString().hashCode()) ? data.getX(player.field_70170_p.func_234923_W_().toString().hashCode()) : mount.func_226277_ct_(),
							mount.func_226278_cu_(),
							data.getLockedZ(player.field_70170_p.func_234923_W_().toString().hashCode()) ? data.getZ(player.field_70170_p.func_234923_W_().toString().hashCode()) : mount.func_226281_cx_());
				}
			}
		}
	}
	
	@SubscribeEvent
	public void onBreakEvent(BlockEvent.BreakEvent event) {
		PlayerEntity player = event.getPlayer();
		if (player.field_70170_p.field_72995_K) {
			return;
		}
		int dimmension = player.field_70170_p.func_234923_W_().toString().hashCode();
		ILineData data = player.getCapability(LineProvider.LINE_DATA, null).orElseThrow(IllegalStateException::new);
		// A lock is only created when neither axis is locked yet, so later breaks keep the
		// existing line.
		if (!data.getLockedX(dimmension) && !data.getLockedZ(dimmension)) {
			// lock the axis the player is not mainly looking along
			Vector3d lookDir = player.func_70040_Z();
			Vector3d lookX = new Vector3d(1, 0, 0);
			Vector3d lookZ = new Vector3d(0, 0, 1);
			// The absolute dot products with the unit axes are the absolute X and Z parts of the
			// look vector; a look of (0.8, 0, 0.6) gives 0.8 > 0.6 and locks Z, and a tie falls
			// through to lockX.
			double dotX = Math.abs(lookDir.func_72430_b(lookX));
			double dotZ = Math.abs(lookDir.func_72430_b(lookZ));
			if (dotX > dotZ) {
				this.lockZ(player);
			} else {
				this.lockX(player);
			}
		}
	}
	
	public void lockX(PlayerEntity player) {
		lockX(player, player.field_70170_p.func_234923_W_().toString().hashCode());
	}
	
	/**
	 * The dimension key may differ from the player's current dimension, as when dimmensionEvent
	 * carries a lock into the destination.
	 */
	public void lockX(PlayerEntity player, int dimension) {
		if (player != null) {
			ILineData data = player.getCapability(LineProvider.LINE_DATA, null).orElseThrow(IllegalStateException::new);
			data.setLockedX(dimension, true);
			// The cast truncates the coordinate toward zero, then half a unit is added away from
			// zero: 12.7 gives 12.5, -3.2 gives -3.5, and exactly 0 stays 0 because signum is 0.
			data.setX(dimension, (int) player.func_226277_ct_() + 0.5*Math.signum(player.func_226277_ct_()));
			sync(data, player);
		}
	}
	
	public void lockZ(PlayerEntity player) {
		lockZ(player, player.field_70170_p.func_234923_W_().toString().hashCode());
	}
	
	public void lockZ(PlayerEntity player, int dimmension) {
		if (player != null) {
			ILineData data = player.getCapability(LineProvider.LINE_DATA, null).orElseThrow(IllegalStateException::new);
			data.setLockedZ(dimmension, true);
			// Same rounding as in lockX, applied to the func_226281_cx_ value.
			data.setZ(dimmension, (int) player.func_226281_cx_() + 0.5*Math.signum(player.func_226281_cx_()));
			sync(data, player);
		}
	}
	
	public void unlock(PlayerEntity player) {
		if (player != null) {
			ILineData data = player.getCapability(LineProvider.LINE_DATA, null).orElseThrow(IllegalStateException::new);
			// Clears both flags of the current dimension only; the stored coordinates stay and are
			// overwritten by the next lock.
			data.setLockedX(player.field_70170_p.func_234923_W_().toString().hashCode(), false);
			data.setLockedZ(player.field_70170_p.func_234923_W_().toString().hashCode(), false);
			sync(data, player);
		}
	}
	
	public void rotate(PlayerEntity player) {
		if (player != null) {
			ILineData data = player.getCapability(LineProvider.LINE_DATA, null).orElseThrow(IllegalStateException::new);
			// Read crosswise: lockedX takes the old Z flag and lockedZ the old X flag, so with
			// only X locked, afterwards only Z is locked.
			boolean lockedX = data.getLockedZ(player.field_70170_p.func_234923_W_().toString().hashCode());
			boolean lockedZ = data.getLockedX(player.field_70170_p.func_234923_W_().toString().hashCode());

			data.setLockedX(player.field_70170_p.func_234923_W_().toString().hashCode(), lockedX);
			// Both coordinates are re-stored from the current position with lockX's rounding, so
			// the newly locked axis is fixed where the player stands.
			data.setX(player.field_70170_p.func_234923_W_().toString().hashCode(), (int) player.func_226277_ct_() + 0.5*Math.signum(player.func_226277_ct_()));
			data.setLockedZ(player.field_70170_p.func_234923_W_().toString().hashCode(), lockedZ);
			data.setZ(player.field_70170_p.func_234923_W_().toString().hashCode(), (int) player.func_226281_cx_() + 0.5*Math.signum(player.func_226281_cx_()));
			
			sync(data, player);
		}
	}
	
	/**
	 * Writes every stored dimension into one tag, using keys setX_, setZ_, lockedX_ and lockedZ_
	 * followed by the dimension hash, plus an int array of the hashes under dimmensions, and sends
	 * it in a LineSyncMessage. The player must be a ServerPlayerEntity, or the cast throws
	 * ClassCastException.
	 */
	private void sync(ILineData data, PlayerEntity player) {
		CompoundNBT tag = new CompoundNBT();
		Integer[] dimmensions = data.getDimmensions();
		// The Integer values are unboxed into a primitive array for func_74783_a.
		int[] dimmensionsData = new int[dimmensions.length];
		for (int i=0;i<dimmensions.length;i++) {
			dimmensionsData[i] = dimmensions[i];
			tag.func_74780_a("setX_"+dimmensions[i], data.getX(dimmensions[i]));
			tag.func_74780_a("setZ_"+dimmensions[i], data.getZ(dimmensions[i]));
			tag.func_74757_a("lockedX_"+dimmensions[i], data.getLockedX(dimmensions[i]));
			tag.func_74757_a("lockedZ_"+dimmensions[i], data.getLockedZ(dimmensions[i]));
		}
		tag.func_74783_a("dimmensions", dimmensionsData);
		McOnLine.NETWORK.sendTo(new LineSyncMessage(tag), ((ServerPlayerEntity) player).field_71135_a.func_147298_b(), NetworkDirection.PLAY_TO_CLIENT);
	}
}
