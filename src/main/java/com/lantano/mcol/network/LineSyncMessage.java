/*
 * Carries one compound NBT tag to the client and copies its per-dimension values into the client
 * player's line data capability. encode and decode move the tag through the packet buffer, and
 * handle queues the copy onto the main thread. The tag must hold an int array under "dimmensions"
 * and, for each listed id, four keys ending in that id.
 */
package com.lantano.mcol.network;

import com.lantano.mcol.data.ILineData;
import com.lantano.mcol.data.LineProvider;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

public class LineSyncMessage {

    private CompoundNBT data;

    public LineSyncMessage() {
    }

    public LineSyncMessage(CompoundNBT data) {
        this.data = data;
    }

    public static void encode(LineSyncMessage msg, PacketBuffer buf) {
        buf.func_150786_a(msg.data);
    }

    public static LineSyncMessage decode(PacketBuffer buf) {
        return new LineSyncMessage(buf.func_150793_b());
    }

    public static void handle(LineSyncMessage msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // Runs on the main thread: copy the synced line data into the client player's capability
            Minecraft mc = Minecraft.func_71410_x();
            if (mc != null){
                ClientPlayerEntity player = mc.field_71439_g;
                if (player != null) {
                    // If the player has no line data capability, this throws IllegalStateException
                    // inside the queued task, and nothing is copied.
                    ILineData data = player.getCapability(LineProvider.LINE_DATA, null)
                            .orElseThrow(IllegalStateException::new);
                    final CompoundNBT tag = msg.data;
                    // Each id in this array picks its own four keys; for example, id 1 reads
                    // setX_1, setZ_1, lockedX_1 and lockedZ_1.
                    final int[] dimmensions = tag.func_74759_k("dimmensions");
                    for(int i = 0; i < dimmensions.length; i++){
                        data.setX(dimmensions[i], tag.func_74769_h("setX_" + dimmensions[i]));
                        data.setZ(dimmensions[i], tag.func_74769_h("setZ_" + dimmensions[i]));
                        data.setLockedX(dimmensions[i], tag.func_74767_n("lockedX_" + dimmensions[i]));
                        data.setLockedZ(dimmensions[i], tag.func_74767_n("lockedZ_" + dimmensions[i]));
                    }
                }
            }
        });
        // This marks the packet handled at once, before the queued work has run.
        ctx.get().setPacketHandled(true);
    }

}
