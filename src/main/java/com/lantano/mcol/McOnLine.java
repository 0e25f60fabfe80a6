/*
 * Starts the mod. The constructor runs RegistryHandler.init, hooks common setup on the mod bus,
 * and puts the shared HANDLER and command registration on the Forge bus. Common setup then
 * registers the ILineData capability, stored by LineStorage and built by LineData::new, and the
 * one LineSyncMessage type on NETWORK. LineCommands gets the dispatcher only when
 * RegisterCommandsEvent fires.
 */
package com.lantano.mcol;

import com.lantano.mcol.commands.LineCommands;
import com.lantano.mcol.data.ILineData;
import com.lantano.mcol.data.LineData;
import com.lantano.mcol.data.LineStorage;
import com.lantano.mcol.handler.LineHandler;
import com.lantano.mcol.network.LineSyncMessage;
import com.lantano.mcol.util.RegistryHandler;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

@Mod("mcol")
public class McOnLine {
	public static final LineHandler HANDLER = new LineHandler();
	/**
	 * Both sides report protocol version 1 and accept only 1, so a peer without this channel or on
	 * another version is refused.
	 */
	public static final SimpleChannel NETWORK = NetworkRegistry.newSimpleChannel(new ResourceLocation("mcol", "main"), () -> "1", "1"::equals, "1"::equals);

	public McOnLine() {
		RegistryHandler.init();
		FMLJavaModLoadingContext.get().getModEventBus().addListener(EventPriority.NORMAL, false, FMLCommonSetupEvent.class, this::setup);
		MinecraftForge.EVENT_BUS.register(HANDLER);
		MinecraftForge.EVENT_BUS.addListener(EventPriority.NORMAL, false, RegisterCommandsEvent.class, this::registerCommands);
	}

	private void setup(FMLCommonSetupEvent event) {
		CapabilityManager.INSTANCE.register(ILineData.class, new LineStorage(), LineData::new);
		// Index 0 identifies this message on the channel, so any further message type needs a
		// different index.
		NETWORK.registerMessage(0, LineSyncMessage.class, LineSyncMessage::encode, LineSyncMessage::decode, LineSyncMessage::handle);
	}

	private void registerCommands(RegisterCommandsEvent event) {
		LineCommands.register(event.getDispatcher());
	}
}
