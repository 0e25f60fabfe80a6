// Stand-in for Minecraft 1.16.5.
package net.minecraft.command;

import java.util.Map;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.entity.player.ServerPlayerEntity;

public class CommandSource {
	private final ServerPlayerEntity player;
	private final int level;
	/**
	 * This field is not in the game's CommandSource, which reaches players through its server.
	 */
	public final Map<String, ServerPlayerEntity> players;

	/** player is null for the console. */
	public CommandSource(ServerPlayerEntity player, int level, Map<String, ServerPlayerEntity> players) {
		this.player = player;
		this.level = level;
		this.players = players;
	}

	public boolean func_197034_c(int level) { // hasPermissionLevel
		return this.level >= level;
	}

	public ServerPlayerEntity func_197035_h() throws CommandSyntaxException { // asPlayer
		if (player == null) throw new CommandSyntaxException("A player is required to run this command here");
		return player;
	}
}
