// Stand-in for Forge 36.
package net.minecraftforge.event;

import net.minecraft.world.World;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.LogicalSide;

/**
 * Has no phase; Forge fires each tick event at START and at END.
 */
public class TickEvent extends Event {
	public final LogicalSide side;

	public TickEvent(LogicalSide side) {
		this.side = side;
	}

	public static class RenderTickEvent extends TickEvent {
		public RenderTickEvent() {
			super(LogicalSide.CLIENT);
		}
	}

	public static class WorldTickEvent extends TickEvent {
		public final World world;

		public WorldTickEvent(LogicalSide side, World world) {
			super(side);
			this.world = world;
		}
	}
}
