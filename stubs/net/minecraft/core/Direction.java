// Stand-in for Minecraft's Direction: only its type is used here (capabilities are asked for with no side).
package net.minecraft.core;

public enum Direction {
}
