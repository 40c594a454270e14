// Stand-in for Minecraft's client: the game folder, the resource manager and the resource pack reload.
package net.minecraft.client;

import java.io.File;
import java.util.concurrent.CompletableFuture;

import net.minecraft.server.packs.resources.ResourceManager;

public class Minecraft {
    private static Minecraft instance;

    /** gameDirectory */
    public final File f_91069_;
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
        System.out.println("[Client] Resource packs reloaded");
        return CompletableFuture.completedFuture(null);
    }
}
