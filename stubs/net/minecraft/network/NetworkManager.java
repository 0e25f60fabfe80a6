// Stand-in for Minecraft 1.16.5.
package net.minecraft.network;

public class NetworkManager {
	public final boolean local; // its other end is this machine's client

	public NetworkManager(boolean local) {
		this.local = local;
	}
}
