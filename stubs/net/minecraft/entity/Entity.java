// Stand-in for Minecraft 1.16.5.
package net.minecraft.entity;

import java.util.Map;
import net.minecraft.nbt.*;
import net.minecraft.util.*;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.*;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity implements ICapabilityProvider {
	public World field_70170_p; // world
	public Entity riding;
	public Vector3d look = new Vector3d(0, 0, 1);
	private double x, y, z;
	private final Map<ResourceLocation, ICapabilityProvider> capabilities;

	public Entity(World world) {
		field_70170_p = world;
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(this);
		MinecraftForge.EVENT_BUS.post(event);
		capabilities = event.capabilities;
	}

	public double func_226277_ct_() { // getPosX
		return x;
	}

	public double func_226278_cu_() { // getPosY
		return y;
	}

	public double func_226281_cx_() { // getPosZ
		return z;
	}

	public void func_70107_b(double x, double y, double z) { // setPosition
		this.x = x;
		this.y = y;
		this.z = z;
	}

	/**
	 * Only sets the position; in Minecraft a server player is also sent the teleport.
	 */
	public void func_70634_a(double x, double y, double z) { // setPositionAndUpdate
		func_70107_b(x, y, z);
	}

	public Entity func_184208_bv() { // the entity it rides, or null
		return riding;
	}

	public Vector3d func_70040_Z() { // getLookVec
		return look;
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		for (ICapabilityProvider provider : capabilities.values()) {
			LazyOptional<T> found = provider.getCapability(cap, side);
			if (found.isPresent()) return found;
		}
		return LazyOptional.empty();
	}

	/**
	 * Writes only the capability tags, keyed by name; Minecraft's tag also holds position and the
	 * entity's other data.
	 */
	public CompoundNBT serializeNBT() {
		CompoundNBT tag = new CompoundNBT();
		capabilities.forEach((name, provider) -> {
			if (provider instanceof ICapabilitySerializable) tag.put(name.toString(), ((ICapabilitySerializable<?>) provider).serializeNBT());
		});
		return tag;
	}

	@SuppressWarnings("unchecked")
	public void deserializeNBT(CompoundNBT tag) {
		capabilities.forEach((name, provider) -> {
			if (provider instanceof ICapabilitySerializable && tag.get(name.toString()) != null) ((ICapabilitySerializable<INBT>) provider).deserializeNBT(tag.get(name.toString()));
		});
	}
}
