/*
 * Presses and releases keys through Launcher and captures console output with Game.printed to
 * check that the special attack procedure runs only on release of C, logging once on the client
 * and once on the server, and that another key prints nothing while an open screen leaves the
 * click unconsumed.
 */
package net.lannerix.epicfightutilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

import host.Game;
import host.Launcher;
import net.lannerix.epicfightutilities.init.EpicFightUtilitiesModKeyMappings;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

// The special attack key (C).
class SpecialAttackKeyTest {
    /**
     * Output line the procedure prints; the tests count how often it appears.
     */
    static final String PROCEDURE_LOG = "LLamando Animaciones";

    @BeforeAll
    static void start() {
        Game.clean();
        Launcher.start();
    }

    @Test
    void releaseRunsTheProcedureOnTheClientAndThroughTheMessageOnTheServer() {
        String pressed = Game.printed(() -> Launcher.key(GLFW.GLFW_KEY_C, true));
        String released = Game.printed(() -> Launcher.key(GLFW.GLFW_KEY_C, false));
        Launcher.tick();

        assertFalse(pressed.contains(PROCEDURE_LOG));
        // With limit -1, split keeps trailing empty parts, so the part count minus one is the
        // number of matches: for example, "a LL b LL" gives 3 parts, so 2 runs. The captured
        // output is the failure message.
        assertEquals(2, released.split(PROCEDURE_LOG, -1).length - 1, released);
        assertFalse(EpicFightUtilitiesModKeyMappings.SPECIAL_ATTACK.m_90859_());
    }

    @Test
    void otherKeysDoNothingAndAnOpenScreenKeepsTheClicks() {
        assertEquals("", Game.printed(() -> {
            Launcher.key(GLFW.GLFW_KEY_V, true);
            Launcher.key(GLFW.GLFW_KEY_V, false);
        }));
        // The screen is cleared again before the assertion so it does not carry into other tests;
        // the click from this press is expected to survive the tick.
        Minecraft.m_91087_().f_91080_ = new Screen();
        Launcher.key(GLFW.GLFW_KEY_C, true);
        Launcher.tick();
        Minecraft.m_91087_().f_91080_ = null;
        assertTrue(EpicFightUtilitiesModKeyMappings.SPECIAL_ATTACK.m_90859_());
    }
}
