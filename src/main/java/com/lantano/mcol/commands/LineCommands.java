/*
 * Registers the /mcol command tree and routes each subcommand to the shared handler in McOnLine.
 * Lock x, lock z, unlock and rotate each accept an optional target, and the branch with the
 * argument and the branch without it call the same method. That method tries the target first and
 * falls back to the player running the command, returning 1 when the handler was called and 0 when
 * no player could be obtained.
 */
package com.lantano.mcol.commands;

import com.lantano.mcol.McOnLine;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;

public class LineCommands {
	public static void register(CommandDispatcher<CommandSource> dispatcher) {
		dispatcher.register(
			Commands.func_197057_a("mcol")
				.requires(source -> source.func_197034_c(4))
				.then(Commands.func_197057_a("lock")
					.then(Commands.func_197057_a("x")
						.then(Commands.func_197056_a("target", EntityArgument.func_197096_c())
							.executes(context -> lockXCommand(context))
						)
						.executes(context -> lockXCommand(context))
					)
					.then(Commands.func_197057_a("z")
						.then(Commands.func_197056_a("target", EntityArgument.func_197096_c())
							.executes(context -> lockZCommand(context))
						)
						.executes(context -> lockZCommand(context))
					)
				)
				.then(Commands.func_197057_a("unlock")
					.then(Commands.func_197056_a("target", EntityArgument.func_197096_c())
						.executes(context -> unlockCommand(context))
					)
					.executes(context -> unlockCommand(context))
				)
				.then(Commands.func_197057_a("rotate")
					.then(Commands.func_197056_a("target", EntityArgument.func_197096_c())
						.executes(context -> rotateCommand(context))
					)
					.executes(context -> rotateCommand(context))
				)
		);
	}

	/**
	 * An absent argument name makes brigadier's lookup throw IllegalArgumentException, which
	 * selects the fallback; a CommandSyntaxException from resolving a given target is not caught
	 * and reaches the dispatcher.
	 */
	public static int lockXCommand(CommandContext<CommandSource> context) throws CommandSyntaxException {
		try {
			PlayerEntity player = EntityArgument.func_197089_d(context, "target");
			McOnLine.HANDLER.lockX(player);
		} catch (IllegalArgumentException err) {
			// Falls back to the source's own player; any exception in this step makes the command
			// report 0 instead of failing.
			try {
				ServerPlayerEntity player = context.getSource().func_197035_h();
				McOnLine.HANDLER.lockX(player);
			} catch (Exception error) {
				return 0;
			}
		}
		return 1;
	}

	/**
	 * Same target-then-source fallback as lockXCommand, calling lockZ.
	 */
	public static int lockZCommand(CommandContext<CommandSource> context) throws CommandSyntaxException {
		try {
			PlayerEntity player = EntityArgument.func_197089_d(context, "target");
			McOnLine.HANDLER.lockZ(player);
		} catch (IllegalArgumentException err) {
			try {
				ServerPlayerEntity player = context.getSource().func_197035_h();
				McOnLine.HANDLER.lockZ(player);
			} catch (Exception error) {
				return 0;
			}
		}
		return 1;
	}

	/**
	 * Same target-then-source fallback as lockXCommand, calling unlock.
	 */
	public static int unlockCommand(CommandContext<CommandSource> context) throws CommandSyntaxException {
		try {
			PlayerEntity player = EntityArgument.func_197089_d(context, "target");
			McOnLine.HANDLER.unlock(player);
		} catch (IllegalArgumentException err) {
			try {
				ServerPlayerEntity player = context.getSource().func_197035_h();
				McOnLine.HANDLER.unlock(player);
			} catch (Exception error) {
				return 0;
			}
		}
		return 1;
	}

	/**
	 * Same target-then-source fallback as lockXCommand, calling rotate.
	 */
	public static int rotateCommand(CommandContext<CommandSource> context) throws CommandSyntaxException {
		try {
			PlayerEntity player = EntityArgument.func_197089_d(context, "target");
			McOnLine.HANDLER.rotate(player);
		} catch (IllegalArgumentException err) {
			try {
				ServerPlayerEntity player = context.getSource().func_197035_h();
				McOnLine.HANDLER.rotate(player);
			} catch (Exception error) {
				return 0;
			}
		}
		return 1;
	}
}
