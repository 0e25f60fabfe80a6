// Stand-in for Minecraft 1.16.5.
package net.minecraft.client;

import net.minecraft.client.entity.player.ClientPlayerEntity;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public ClientPlayerEntity field_71439_g; // player

	public static Minecraft func_71410_x() { // getInstance
		return INSTANCE;
	}
}
