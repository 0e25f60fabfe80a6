// Stand-in for Forge 36.
package net.minecraftforge.fml;

public enum LogicalSide {
	CLIENT, SERVER
}
