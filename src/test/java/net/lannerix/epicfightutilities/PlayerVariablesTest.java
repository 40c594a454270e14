/*
 * Starts the game through Launcher, then checks the player-variables capability from both sides: a
 * DiableJambe value written on the server player shows on the client's LocalPlayer only after
 * syncPlayerVariables, the two sides hold separate objects, and a plain LivingEntity carries no
 * such capability.
 */
package net.lannerix.epicfightutilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import host.Game;
import host.Launcher;
import net.lannerix.epicfightutilities.network.EpicFightUtilitiesModVariables;
import net.lannerix.epicfightutilities.network.EpicFightUtilitiesModVariables.PlayerVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

// DiableJambe set on the server player and synced reaches the player's client copy.
class PlayerVariablesTest {
    /**
     * Runs once for the class, so both tests share one server and player, and whatever one test
     * leaves in DiableJambe is still there for the other.
     */
    @BeforeAll
    static void start() {
        Game.clean();
        Launcher.start();
    }

    @Test
    void diableJambeSyncedReachesTheClientCopy() {
        // Trying true and then false means each sync has to carry a change, so a client copy that
        // happened to match from the start cannot make the test pass.
        for (boolean value : new boolean[] {true, false}) {
            Launcher.player.getCapability(EpicFightUtilitiesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                capability.DiableJambe = value;
                capability.syncPlayerVariables(Launcher.player);
            });
            assertEquals(value, variables(Minecraft.m_91087_().f_91074_).DiableJambe);
        }
    }

    @Test
    void onlyPlayersHaveThemAndOnlyASyncSendsThem() {
        assertFalse(new LivingEntity(Launcher.server.overworld()).getCapability(EpicFightUtilitiesModVariables.PLAYER_VARIABLES_CAPABILITY, null).isPresent());
        // The current client value is read first because test order is not fixed; the server copy
        // is then set to its opposite.
        boolean client = variables(Minecraft.m_91087_().f_91074_).DiableJambe;
        variables(Launcher.player).DiableJambe = !client;
        // With no sync call in between, the client copy must still hold its old value.
        assertEquals(client, variables(Minecraft.m_91087_().f_91074_).DiableJambe);
        assertTrue(variables(Launcher.player) != variables(Minecraft.m_91087_().f_91074_));
    }

    /**
     * orElse(null) gives null for an entity without the capability, so a caller that reads a field
     * on the result would throw NullPointerException.
     */
    static PlayerVariables variables(Entity player) {
        return player.getCapability(EpicFightUtilitiesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null);
    }
}
