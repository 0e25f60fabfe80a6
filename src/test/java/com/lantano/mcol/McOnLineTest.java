/*
 * Drives a fresh ExampleServer for each test with typed lines, then checks two things: the mod's
 * line state, which line() reads from the player's capability for the current dimension, and the
 * positions of players, mounts and the client player. The block and item registries are static and
 * filled once when ExampleServer loads, so every test sees the same order. The client player lives
 * in the single static Minecraft instance. It is replaced each time the first player to join
 * enters a world, so each test's first joiner is the one client() returns.
 */
package com.lantano.mcol;

import static org.junit.Assert.assertEquals;

import com.lantano.mcol.data.ILineData;
import com.lantano.mcol.data.LineProvider;

import example.ExampleServer;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.Test;

public class McOnLineTest {
	private final ExampleServer server = new ExampleServer();

	@Test
	public void startRegistersBlocksAndItemsAndGivesPlayersLineData() {
		assertEquals("[mcol:linerite_block, mcol:linerite_rotator_block, mcol:linerite_ore]", ForgeRegistries.BLOCKS.entries.keySet().toString());
		assertEquals("[mcol:linerite, mcol:linerite_block, mcol:linerite_rotator_block, mcol:linerite_ore]", ForgeRegistries.ITEMS.entries.keySet().toString());
		run("join Steve");
		assertEquals("false 0.0 false 0.0", line(player("Steve")));
	}

	@Test
	public void lockLocksAnAxisAtTheBlockCentre() {
		// Block centre: x 14.2 lies in block 14, so the lock is expected at 14.5. "-> 1" is the
		// command's result as the host prints it.
		assertEquals("-> 1", run("join Steve", "join Alex", "move Steve 14.2 70 3.2", "Steve /mcol lock x"));
		assertEquals("true 14.5 false 0.0", line(player("Steve")));
		// Steve locks Alex here. Alex's z of -7.6 lies in block -8, which gives -7.5.
		run("move Alex -3.2 64 -7.6", "Steve /mcol lock z Alex");
		assertEquals("false 0.0 true -7.5", line(player("Alex")));
	}

	@Test
	public void rotateSwapsTheAxesAndUnlockFreesBoth() {
		// From 2.3, 5.8, rotate moves the lock from x to z at 5.5 but keeps the stored x of 2.5.
		run("join Steve", "move Steve 2.3 64 5.8", "Steve /mcol lock x", "Steve /mcol rotate");
		assertEquals("false 2.5 true 5.5", line(player("Steve")));
		// Unlock clears both flags and leaves the stored coordinates as they were.
		run("Steve /mcol unlock");
		assertEquals("false 2.5 false 5.5", line(player("Steve")));
	}

	@Test
	public void rotatorBlockRotatesOnlyFromInsideItsColumn() {
		// Steve stands in column x 2, z 5, so using the block at x 3 is refused with CONSUME and
		// leaves the line unchanged.
		assertEquals("CONSUME", run("join Steve", "move Steve 2.3 64 5.8", "Steve /mcol lock x", "use Steve 3 63 5"));
		assertEquals("true 2.5 false 0.0", line(player("Steve")));
		assertEquals("SUCCESS", run("use Steve 2 63 5"));
		assertEquals("false 2.5 true 5.5", line(player("Steve")));
	}

	@Test
	public void firstBreakLocksAcrossTheLookAndALaterOneChangesNothing() {
		// Ann spawns at 0.5, 64, 0.5 and looks along x, so the lock goes on z at 0.5.
		assertEquals("experience 1", run("join Ann", "look Ann 1 0 0", "break Ann"));
		assertEquals("false 0.0 true 0.5", line(player("Ann")));
		run("look Ann 0 0 1", "break Ann");
		assertEquals("false 0.0 true 0.5", line(player("Ann")));
	}

	@Test
	public void tickPutsAStrayBackOnTheLineAtTheGroundAndItsMountOnTheLine() {
		// After the lock at spawn x 0.5, a stray at 3.2, 70 is expected back at x 0.5 and on the
		// ground at y 64.
		run("join Steve", "Steve /mcol lock x", "move Steve 3.2 70 1.7", "tick");
		assertPosition("0.5 64.0 1.0", player("Steve"));
		// Once Steve is mounted, the rider is left where it is and only the mount is put back at x
		// 0.5.
		run("mount Steve", "move Steve 1.4 70 1.7", "tick");
		assertPosition("1.4 70.0 1.7", player("Steve"));
		assertPosition("0.5 70.0 1.7", player("Steve").func_184208_bv());
	}

	@Test
	public void clientGetsTheLineAndARenderTickPutsItsPlayerOnIt() {
		run("join Steve", "move Steve 14.2 70 3.2", "Steve /mcol lock x", "tick");
		assertEquals("true 14.5 false 0.0", line(client()));
		assertPosition("14.5 70.0 3.2", client());
	}

	@Test
	public void dimensionChangeCarriesTheLockIntoAnUnlockedDimensionAndKeepsALockedOne() {
		// The overworld lock follows Steve into the unlocked nether. The nether line is then
		// rotated, but the overworld keeps x 14.5.
		run("join Steve", "move Steve 14.2 64 3.2", "Steve /mcol lock x", "travel Steve the_nether");
		assertEquals("true 14.5 false 0.0", line(player("Steve")));
		assertEquals("true 14.5 false 0.0", line(client()));
		run("Steve /mcol rotate", "travel Steve overworld");
		assertEquals("true 14.5 false 0.0", line(player("Steve")));
	}

	@Test
	public void deathAndRelogKeepTheLockAndSyncTheNewClientPlayer() {
		run("join Steve", "move Steve 14.2 64 3.2", "Steve /mcol lock x");
		for (String line : new String[] {"die Steve", "relog Steve"}) {
			run(line);
			assertEquals("true 14.5 false 0.0", line(player("Steve")));
			assertEquals("true 14.5 false 0.0", line(client()));
		}
	}

	@Test
	public void commandsNeedLevelFourAndTheConsoleATarget() {
		// Alex has level 0, so the command is not found. The console with no target gets "-> 0",
		// and Bob never joined.
		assertEquals("Unknown command: mcol lock z", run("join Steve", "join Alex 0", "Alex /mcol lock z"));
		assertEquals("-> 0", run("/mcol lock z"));
		assertEquals("No player was found", run("Steve /mcol lock z Bob"));
		assertEquals("false 0.0 false 0.0", line(player("Alex")));
		assertEquals("false 0.0 false 0.0", line(player("Steve")));
	}

	/** Runs the lines on the host; returns what the last one printed. */
	private String run(String... lines) {
		String said = null;
		for (String line : lines) said = server.run(line);
		return said;
	}

	private PlayerEntity player(String name) {
		return server.players.get(name);
	}

	private static PlayerEntity client() {
		return Minecraft.func_71410_x().field_71439_g;
	}

	/** The player's line in its dimension: locked X, X, locked Z, Z. */
	private static String line(PlayerEntity player) {
		// The capability keys each dimension by the hash of its key's text, the same key
		// ExampleServer.state uses.
		int dimension = player.field_70170_p.func_234923_W_().toString().hashCode();
		ILineData data = player.getCapability(LineProvider.LINE_DATA, null).orElseThrow(IllegalStateException::new);
		return data.getLockedX(dimension) + " " + data.getX(dimension) + " " + data.getLockedZ(dimension) + " " + data.getZ(dimension);
	}

	private static void assertPosition(String position, Entity entity) {
		// The doubles print as Java renders them, for example "0.5 64.0 1.0".
		assertEquals(position, entity.func_226277_ct_() + " " + entity.func_226278_cu_() + " " + entity.func_226281_cx_());
	}
}
