// Stand-in for Forge 36.
package net.minecraftforge.fml.network.simple;

import java.util.*;
import java.util.function.*;
import net.minecraft.network.*;
import net.minecraftforge.fml.network.*;

public class SimpleChannel {
	/** For each message type: encodes a message, then, when the other end is this machine, decodes and handles it there. */
	private final Map<Class<?>, BiConsumer<Object, Boolean>> messages = new HashMap<>();

	public <MSG> void registerMessage(int index, Class<MSG> type, BiConsumer<MSG, PacketBuffer> encoder, Function<PacketBuffer, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> handler) {
		messages.put(type, (message, local) -> {
			PacketBuffer buffer = new PacketBuffer();
			encoder.accept(type.cast(message), buffer);
			if (!local) return;
			NetworkEvent.Context context = new NetworkEvent.Context();
			handler.accept(decoder.apply(buffer), () -> context);
		});
	}

	public void sendTo(Object message, NetworkManager manager, NetworkDirection direction) {
		messages.get(message.getClass()).accept(message, manager.local);
	}
}
