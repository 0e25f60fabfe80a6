// Stand-in for Forge 36.
package net.minecraftforge.fml.network;

public class NetworkEvent {
	public static class Context {
		public boolean packetHandled;

		/** Runs the work now: this host's client has one thread. */
		public void enqueueWork(Runnable work) {
			// Forge instead queues this on the main thread.
			work.run();
		}

		public void setPacketHandled(boolean packetHandled) {
			this.packetHandled = packetHandled;
		}
	}
}
