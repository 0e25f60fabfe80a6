// Stand-in for Minecraft 1.16.5.
package net.minecraft.network;

import java.util.*;
import net.minecraft.nbt.CompoundNBT;

/** What is written crosses as a copy: the reader gets its own. */
public class PacketBuffer {
	private final Deque<CompoundNBT> written = new ArrayDeque<>();

	public void func_150786_a(CompoundNBT nbt) { // writeCompoundTag
		// Tags queue as objects; Minecraft's buffer encodes them as bytes.
		written.add(nbt.copy());
	}

	public CompoundNBT func_150793_b() { // readCompoundTag
		return written.remove();
	}
}
