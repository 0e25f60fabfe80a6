// The example host: does the game's part around the mod, one typed line at a time (see README.md).
package example;

import java.io.*;
import java.util.*;
import com.lantano.mcol.McOnLine;
import com.lantano.mcol.data.*;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.minecraft.block.*;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.*;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.util.*;
import net.minecraft.util.math.*;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;

public class ExampleServer {
	static final String USAGE = "usage: join NAME [LEVEL] | [NAME] /COMMAND | move|look NAME X Y Z | use NAME X Y Z | mount|break|die|relog NAME | travel NAME DIM | tick";
	static final double SPAWN = 0.5;

	static { // the mod boots once, as Forge boots it
		new McOnLine();
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		modBus.post(new RegistryEvent.Register<>(ForgeRegistries.BLOCKS));
		modBus.post(new RegistryEvent.Register<>(ForgeRegistries.ITEMS));
		modBus.post(new FMLCommonSetupEvent());
	}

	public final Map<String, ServerPlayerEntity> players = new LinkedHashMap<>();
	private final Map<String, Integer> levels = new HashMap<>();
	private final Map<String, World> worlds = new LinkedHashMap<>();
	private final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();
	private String client; // the player of this machine's client: the first to join

	public ExampleServer() {
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
	}

	public static void main(String[] args) throws IOException {
		ExampleServer server = new ExampleServer();
		System.out.println("blocks " + ForgeRegistries.BLOCKS.entries.keySet() + " items " + ForgeRegistries.ITEMS.entries.keySet());
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) {
			if (line.trim().isEmpty()) continue;
			String said = server.run(line);
			if (said != null) System.out.println(said);
			server.players.values().forEach(player -> System.out.println(state(player)));
			if (Minecraft.func_71410_x().field_71439_g != null) System.out.println("client " + state(Minecraft.func_71410_x().field_71439_g));
		}
	}

	/** Does what the line says, as the game would; returns what it prints first, or null. */
	public String run(String line) {
		line = line.trim();
		String[] word = line.split(" +");
		try {
			if (word[0].startsWith("/")) return command(null, line.substring(1));
			if (line.equals("tick")) {
				// Each world gets one tick event and the client one render tick per "tick" line,
				// while Forge fires START and END phases on every tick.
				for (World world : worlds.values()) MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(LogicalSide.SERVER, world));
				MinecraftForge.EVENT_BUS.post(new TickEvent.RenderTickEvent());
				return null;
			}
			if (word[1].startsWith("/")) return command(player(word[0]), line.substring(line.indexOf('/') + 1));
			if (word[0].equals("join")) {
				if (players.containsKey(word[1])) return word[1] + " is on already";
				// Players join at level 4 unless a level follows the name, while a game server
				// gives non-operators level 0.
				levels.put(word[1], word.length > 2 ? Integer.parseInt(word[2]) : 4);
				login(word[1], world("overworld"), SPAWN, World.GROUND, SPAWN, null);
				return null;
			}
			ServerPlayerEntity player = player(word[1]);
			switch (word[0]) {
				case "move":
				case "mount": // the horse stands where its rider does
					for (PlayerEntity side : player.name.equals(client) ? Arrays.asList(player, Minecraft.func_71410_x().field_71439_g) : Arrays.asList(player)) {
						if (word[0].equals("mount")) side.riding = new Entity(side.field_70170_p);
						else side.func_70107_b(number(word[2]), number(word[3]), number(word[4]));
						if (side.riding != null) side.riding.func_70107_b(side.func_226277_ct_(), side.func_226278_cu_(), side.func_226281_cx_());
					}
					return null;
				case "look":
					player.look = new Vector3d(number(word[2]), number(word[3]), number(word[4]));
					return null;
				case "break":
					BlockPos below = new BlockPos(player.func_226277_ct_(), player.func_226278_cu_() - 1, player.func_226281_cx_());
					int experience = ((OreBlock) block("linerite_ore")).getExpDrop(new BlockState(), player.field_70170_p, below, 0, 0);
					MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(player));
					return "experience " + experience;
				case "use":
					BlockPos pos = new BlockPos(number(word[2]), number(word[3]), number(word[4]));
					return block("linerite_rotator_block").func_225533_a_(new BlockState(), player.field_70170_p, pos, player, Hand.MAIN_HAND, new BlockRayTraceResult()).toString();
				case "travel":
					RegistryKey<World> from = player.field_70170_p.func_234923_W_();
					// Coordinates carry over unchanged, with none of the nether scaling a portal
					// in the game applies.
					enter(player, world(word[2]), player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_());
					MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerChangedDimensionEvent(player, from, player.field_70170_p.func_234923_W_()));
					return null;
				case "die":
					player.field_70170_p.players.remove(player);
					ServerPlayerEntity born = new ServerPlayerEntity(world("overworld"), player.name, player.field_71135_a);
					MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(born, player));
					// Respawn is always in the overworld at the spawn block, while the game uses a
					// set spawn point when there is one.
					enter(born, born.field_70170_p, SPAWN, World.GROUND, SPAWN);
					MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(born));
					return null;
				case "relog":
					player.field_70170_p.players.remove(player);
					login(player.name, player.field_70170_p, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), player.serializeNBT());
					return null;
			}
		} catch (IndexOutOfBoundsException | NumberFormatException | NoSuchElementException e) {
			// not a line this host reads
		}
		return USAGE;
	}

	private String command(ServerPlayerEntity player, String command) {
		try {
			return "-> " + dispatcher.execute(command, new CommandSource(player, player == null ? 4 : levels.get(player.name), players));
		} catch (CommandSyntaxException e) {
			return e.getMessage();
		}
	}

	private void login(String name, World world, double x, double y, double z, CompoundNBT saved) {
		if (client == null) client = name;
		ServerPlayerEntity player = new ServerPlayerEntity(world, name, new ServerPlayNetHandler(new NetworkManager(name.equals(client))));
		if (saved != null) player.deserializeNBT(saved);
		enter(player, world, x, y, z);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
	}

	/** Puts the player into the world there; the client gets a new player of its own to match. */
	private void enter(ServerPlayerEntity player, World world, double x, double y, double z) {
		player.field_70170_p.players.remove(player);
		player.field_70170_p = world;
		world.players.add(player);
		player.func_70107_b(x, y, z);
		player.riding = null;
		players.put(player.name, player);
		if (!player.name.equals(client)) return;
		ClientPlayerEntity clientPlayer = new ClientPlayerEntity(new World(world.func_234923_W_(), true), player.name);
		clientPlayer.func_70107_b(x, y, z);
		Minecraft.func_71410_x().field_71439_g = clientPlayer;
	}

	private ServerPlayerEntity player(String name) {
		ServerPlayerEntity player = players.get(name);
		if (player == null) throw new NoSuchElementException(name);
		return player;
	}

	private World world(String name) {
		// Any name makes a new dimension on first use, while the game has only its registered
		// dimensions.
		return worlds.computeIfAbsent(name, key -> new World(new RegistryKey<>(new ResourceLocation("minecraft", key)), false));
	}

	private static Block block(String name) {
		return ForgeRegistries.BLOCKS.entries.get(new ResourceLocation("mcol", name));
	}

	private static double number(String word) {
		return Double.parseDouble(word);
	}

	private static String state(PlayerEntity player) {
		RegistryKey<World> dimension = player.field_70170_p.func_234923_W_();
		int key = dimension.toString().hashCode();
		ILineData data = player.getCapability(LineProvider.LINE_DATA, null).orElseThrow(IllegalStateException::new);
		String state = player.name + " " + dimension.location + at(player) + " lockedX=" + data.getLockedX(key) + " x=" + data.getX(key) + " lockedZ=" + data.getLockedZ(key) + " z=" + data.getZ(key);
		Entity mount = player.func_184208_bv();
		return mount == null ? state : state + " mount" + at(mount);
	}

	private static String at(Entity entity) {
		return " " + entity.func_226277_ct_() + " " + entity.func_226278_cu_() + " " + entity.func_226281_cx_();
	}
}
