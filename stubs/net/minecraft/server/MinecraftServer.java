// Stand-in for Minecraft's (integrated) server: its registries, its world, its commands, and the data pack reload, on the server's main thread.
package net.minecraft.server;

import net.minecraft.commands.Commands;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.thread.BlockableEventLoop;
import net.minecraft.world.damagesource.DamageTypes;

public class MinecraftServer extends BlockableEventLoop {
    private final RegistryAccess registryAccess = new RegistryAccess(DamageTypes.bootstrap());
    private final ServerLevel overworld = new ServerLevel(this);
    private final Commands commands = new Commands();

    public ServerLevel overworld() {
        return overworld;
    }

    public RegistryAccess registryAccess() {
        return registryAccess;
    }

    /** getCommands */
    public Commands m_129892_() {
        return commands;
    }

    /** Reloads the data packs: nothing of this stand-in keeps them, so it says so and ends. */
    public void reloadResources() {
        assertOnThread("reloadResources");
        System.out.println("[Server] Data packs reloaded");
    }
}
