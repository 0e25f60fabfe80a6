// Stand-in for Forge 36.
package net.minecraftforge.fml.network;

/**
 * Forge also defines PLAY_TO_SERVER and the login directions.
 */
public enum NetworkDirection {
	PLAY_TO_CLIENT
}
