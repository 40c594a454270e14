// Stand-in for Minecraft's CommandSourceStack: who runs a command, where, on which server, with which permission level.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

/**
 * Unlike Minecraft's class, sendSuccess here ignores broadcast, so operators get no copy, and
 * sendFailure marks the text red with a § code rather than a styled component.
 */
public class CommandSourceStack {
    private final Entity entity;
    private final ServerLevel level;
    private final MinecraftServer server;
    private final int permissionLevel;

    public CommandSourceStack(Entity entity, ServerLevel level, MinecraftServer server, int permissionLevel) {
        this.entity = entity;
        this.level = level;
        this.server = server;
        this.permissionLevel = permissionLevel;
    }

    /** hasPermission */
    public boolean m_6761_(int level) {
        return permissionLevel >= level;
    }

    /** getEntity */
    public Entity m_81373_() {
        return entity;
    }

    /** getLevel */
    public ServerLevel m_81372_() {
        return level;
    }

    /** getServer */
    public MinecraftServer m_81377_() {
        return server;
    }

    public void sendSuccess(Supplier<Component> message, boolean broadcast) {
        send(message.get().getString());
    }

    public void sendFailure(Component message) {
        send("§c" + message.getString());
    }

    private void send(String text) {
        if (entity instanceof Player player) {
            player.m_5661_(Component.m_237113_(text), false);
        } else {
            System.out.println("[Server] " + text);
        }
    }
}
