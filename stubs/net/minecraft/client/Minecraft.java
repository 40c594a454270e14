// Stand-in for Minecraft's client: the game folder, its player and screen, the key mappings, the resource manager and the resource pack reload, on the client's main thread.
package net.minecraft.client;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.thread.BlockableEventLoop;

public class Minecraft extends BlockableEventLoop {
    private static Minecraft instance;

    /** gameDirectory */
    public final File f_91069_;
    /** player: the client's copy of the player, once in a world */
    public LocalPlayer f_91074_;
    /** screen: the open screen, or null */
    public Screen f_91080_;
    /** the options' key mappings, filled by RegisterKeyMappingsEvent */
    public final List<KeyMapping> keyMappings = new ArrayList<>();
    private final ResourceManager resourceManager = new ResourceManager();

    public Minecraft(File gameDirectory) {
        this.f_91069_ = gameDirectory;
        instance = this;
    }

    /** getInstance */
    public static Minecraft m_91087_() {
        return instance;
    }

    /** getResourceManager */
    public ResourceManager m_91098_() {
        return resourceManager;
    }

    /** reloadResourcePacks: the resource manager reads the packs afresh on each look-up, so it says so and ends. */
    public CompletableFuture<Void> m_91391_() {
        assertOnThread("reloadResourcePacks");
        System.out.println("[Client] Resource packs reloaded");
        // This future is already complete on return, unlike the game's, which completes only when
        // the reload ends.
        return CompletableFuture.completedFuture(null);
    }
}
