package net.lannerix.addonsloader;

import static org.junit.jupiter.api.Assertions.assertDoesNotThrow;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.jupiter.api.Test;

import host.Game;
import host.Launcher;
import net.minecraftforge.api.distmarker.Dist;

/** Loading the addons belongs to the client: a dedicated server starts with the mod and builds no resource pack. */
class DedicatedServerTest {

    @Test
    void dedicatedServerStartsWithoutTheClientLoader() {
        Game.clean();
        Game.addon("dual_greatsword.zip", "efdg", "greatsword_dual_airslash.json", "{}");
        // Started as a dedicated server; no resource pack folder may appear.
        assertDoesNotThrow(() -> Launcher.start(Dist.DEDICATED_SERVER));
        assertFalse(Files.exists(Paths.get("resourcepacks/Epic Fight - Utilities")));
    }
}
