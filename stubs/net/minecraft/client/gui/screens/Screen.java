// Stand-in for Minecraft's Screen: a menu open on the client (nothing is drawn here).
package net.minecraft.client.gui.screens;

public class Screen {
}
