// Stand-in for Minecraft's Holder: a registry entry handed out by its registry.
package net.minecraft.core;

public record Holder<T>(T value) {
}
