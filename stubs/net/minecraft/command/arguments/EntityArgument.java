// Stand-in for Minecraft 1.16.5.
package net.minecraft.command.arguments;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;

public class EntityArgument implements ArgumentType<String> {
	public static EntityArgument func_197096_c() { // player
		return new EntityArgument();
	}

	public static ServerPlayerEntity func_197089_d(CommandContext<CommandSource> context, String name) throws CommandSyntaxException { // getPlayer
		// Accepts only an exact player name; Minecraft also parses selectors such as @p and UUIDs.
		ServerPlayerEntity player = context.getSource().players.get(context.getArgument(name, String.class));
		if (player == null) throw new CommandSyntaxException("No player was found");
		return player;
	}

	@Override
	public String parse(String word) {
		return word;
	}
}
