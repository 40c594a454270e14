// Stand-in for Minecraft's ServerPlayer: the player on the integrated server.
package net.minecraft.server.level;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    /** The player's permission level: 4, the host of the world with cheats on; 0, a player who is no operator */
    public int permissionLevel = 4;

    public ServerPlayer(ServerLevel level) {
        super(level);
    }

    public CommandSourceStack createCommandSourceStack() {
        ServerLevel level = (ServerLevel) m_9236_();
        // Every player gets level 4 here; Minecraft asks the server's operator list.
        return new CommandSourceStack(this, level, level.getServer(), permissionLevel);
    }
}
