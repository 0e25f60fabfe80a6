// Stand-in for Forge 36.
package net.minecraftforge.common.capabilities;

import java.util.function.Supplier;
import net.minecraft.nbt.INBT;
import net.minecraft.util.Direction;

public class Capability<T> {
	public interface IStorage<T> {
		INBT writeNBT(Capability<T> capability, T instance, Direction side);

		void readNBT(Capability<T> capability, T instance, Direction side, INBT nbt);
	}

	private final IStorage<T> storage;
	private final Supplier<? extends T> factory;

	Capability(IStorage<T> storage, Supplier<? extends T> factory) {
		this.storage = storage;
		this.factory = factory;
	}

	public T getDefaultInstance() {
		return factory.get();
	}

	public IStorage<T> getStorage() {
		return storage;
	}
}
