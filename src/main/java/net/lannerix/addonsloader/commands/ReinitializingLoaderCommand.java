/*
 * Rebuilds the addon assets in a fixed, synchronous order: it clears six load flags, then runs the
 * directory, pack metadata, icon, addon reading, processing, fault fixing, cache cleanup,
 * indexing, file cleanup and ItemCapability steps, reporting before and after each one. Then it
 * looks in options.txt for the pack entry. If the entry is found, a background thread queues a
 * client resource reload, waits three seconds and queues a server "reload" command with the
 * original source. Only that final reload runs off the calling thread.
 */
package net.lannerix.addonsloader.commands;

import com.mojang.brigadier.context.CommandContext;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.player.Player;
import net.lannerix.addonsloader.capability.ItemCapability;
import net.lannerix.addonsloader.converter.EpicFightFixer;
import net.lannerix.addonsloader.converter.EpicFightModifierDep;
import net.lannerix.addonsloader.converter.EpicFightReader;
import net.lannerix.addonsloader.dirs.EpicFightDirs;
import net.lannerix.addonsloader.indexer.EpicFightIndexer;
import net.lannerix.addonsloader.loader.AssetsCleanUp;
import net.lannerix.addonsloader.loader.CacheCleanUp;
import net.lannerix.addonsloader.loader.EpicFightPackMcMeta;
import net.lannerix.addonsloader.loader.Icon;
import net.lannerix.epicfightutilities.network.EpicFightUtilitiesModVariables;

public class ReinitializingLoaderCommand {

    public static void executeLoader(CommandContext<CommandSourceStack> context, Player entity) {

        //System Initializing
        File gameDir = new File(System.getProperty("user.dir"));
        // These are relative paths, resolved against the working directory that gameDir is also
        // taken from.
        File addonsDir = new File("mods/epicfight.addons");
        File cacheDir = new File("mods/.epicfight");
        ResourceManager resourceManager = Minecraft.m_91087_().m_91098_();
        String modID = "epic_fight_utilities";

        // The flags are reset before rebuilding, so after ItemCapability runs at the end only
        // addons whose reference file and name are found again end up true. An addon removed since
        // the last run stays false.
        EpicFightUtilitiesModVariables.IsEpicFightLoad = false;
        EpicFightUtilitiesModVariables.IsEpicACGLoad = false;
        EpicFightUtilitiesModVariables.IsYamatoLoad = false;
        EpicFightUtilitiesModVariables.IsDualGreatswordLoad = false;
        EpicFightUtilitiesModVariables.IsSanjiLoad = false;
        EpicFightUtilitiesModVariables.IsInfernalLoad = false;

        entity.m_5661_(Component.m_237113_("§bInitializing folder design process..."), false);
        //Creating Directories, for addons or etc
        EpicFightDirs.executeDirs(gameDir);
        entity.m_5661_(Component.m_237113_("§aDone..."), false);

        entity.m_5661_(Component.m_237113_("§bInitializing file process designing for assets & data..."), false);
        // Building Assets Files, For Resourcepacks and Datapacks
        EpicFightPackMcMeta.executePackMcMeta();
        entity.m_5661_(Component.m_237113_("§aDone..."), false);

        entity.m_5661_(Component.m_237113_("§bInitializing icon loading process..."), false);
        //Building PNG
        Icon.iconMaker();
        entity.m_5661_(Component.m_237113_("§aDone..."), false);

        entity.m_5661_(Component.m_237113_("§bInitializing addons reading process..."), false);
        // Address all addons
        EpicFightReader.executeAddonRead(addonsDir);
        entity.m_5661_(Component.m_237113_("§aDone..."), false);

        entity.m_5661_(Component.m_237113_("§bInitializing addons processing..."), false);
        // Get all animations
        EpicFightModifierDep.executeProcessAddons(context, entity, addonsDir, cacheDir, resourceManager);
        entity.m_5661_(Component.m_237113_("§aDone..."), false);

        entity.m_5661_(Component.m_237113_("§bInitializing fault finding process..."), false);
        // Fault finder
        EpicFightFixer.detectAndFixIssues(cacheDir, addonsDir);
        entity.m_5661_(Component.m_237113_("§aDone..."), false);

        entity.m_5661_(Component.m_237113_("§bInitializing cache clean up process..."), false);
        // Clean up All Duplicate Files From Cache
        CacheCleanUp.executeCacheCleanup();
        entity.m_5661_(Component.m_237113_("§aDone..."), false);

        entity.m_5661_(Component.m_237113_("§bInitializing addon indexing process..."), false);
        // Generating Assets
        EpicFightIndexer.executeAddonsIndex(cacheDir, resourceManager, modID);
        entity.m_5661_(Component.m_237113_("§aDone..."), false);

        entity.m_5661_(Component.m_237113_("§bInitializing files clean up process..."), false);
        //Clean up leftover files
        AssetsCleanUp.executeFilesCleanup();
        entity.m_5661_(Component.m_237113_("§aDone..."), false);

        entity.m_5661_(Component.m_237113_("§bInitializing items capability process..."), false);
        //Capability of items checking mods loaded
        ItemCapability.executeItemCapability();
        entity.m_5661_(Component.m_237113_("§aDone..."), false);

        checkResourcePack(context, entity);

    }

    /**
     * Reads options.txt line by line and stops at the first line starting with "resourcePacks". If
     * the quoted entry appears there, e.g. resourcePacks:["vanilla","file/Epic Fight -
     * Utilities"], the reload starts; otherwise the player gets enable instructions. If no such
     * line exists, only the completion message is shown.
     */
    public static void checkResourcePack(CommandContext<CommandSourceStack> context, Player entity) {
        Minecraft mc = Minecraft.m_91087_();
        File optionsFile = new File(mc.f_91069_, "options.txt");

        // This message is sent before the check, so it appears whether or not the pack is found or
        // the file can be read.
        entity.m_5661_(Component.m_237113_("§bRe-initialization process completed..."), false);

        if (optionsFile.exists()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(optionsFile))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    if (line.startsWith("resourcePacks")) {
                        // Verificar si el resource pack está en medio o al final de la lista
                        if (line.contains("\"file/Epic Fight - Utilities\"")) {
                            entity.m_5661_(Component.m_237113_("§aResource Pack detected, starting assets and data reload..."), false);

                            // Inicia el contador e intentar ejecutar la acción '/reload' en el servidor
                            countdownAndReload(entity, mc, context.getSource());
                            // Only the first "resourcePacks" line is considered; the break stops
                            // the scan in both branches.
                            break;
                        } else {
                            // Notificar si el resource pack no está presente
                            entity.m_5661_(Component.m_237113_("§cThe corresponding resource pack was not detected. Please enable it and press F3 + T."), false);
                            entity.m_5661_(Component.m_237113_("§cEnable the resource pack using F3+T, then run '/reload' or exit and enter your world (or do both if you want to be safe)."), false);
                            break;
                        }
                    }
                }
            } catch (IOException e) {
                entity.m_5661_(Component.m_237113_("§cError reading settings: " + e.getMessage()), false);
                e.printStackTrace();
            }
        } else {
            entity.m_5661_(Component.m_237113_("§cConfiguration file not found."), false);
        }
    }

    // Método para iniciar la cuenta regresiva y ejecutar la recarga del servidor y datapacks
    public static void countdownAndReload(Player entity, Minecraft mc, CommandSourceStack source) {
        // Runs on its own thread so the sleeps below do not block the thread that executed the
        // command; the thread is started and not joined.
        new Thread(() -> {
            try {
                entity.m_5661_(Component.m_237113_("§bStarting the reload process..."), false);
                entity.m_5661_(Component.m_237113_("§bPlease wait..."), false);

                entity.m_5661_(Component.m_237113_("§bReloading resourcepacks..."), false);

                // Queues the call onto the client thread and returns at once, so this thread does
                // not wait for the resource reload to finish.
                mc.execute(mc::m_91391_); // En el hilo del cliente

                // The two 1500 ms sleeps give a fixed 3 second gap before the datapack reload. The
                // gap is timed, not tied to when the client reload completes.
                Thread.sleep(1500);
                Thread.sleep(1500);

                entity.m_5661_(Component.m_237113_("§bReloading datapacks..."), false);

                executeReload(source, entity);

                entity.m_5661_(Component.m_237113_("§aDone..."), false);

            } catch (InterruptedException e) {
                entity.m_5661_(Component.m_237113_("§cError during reload process: " + e.getMessage()), false);
                e.printStackTrace();
            }
        }).start(); // Inicia el hilo de recarga
    }

    // Método para ejecutar el reload con el CommandSourceStack capturado
    public static void executeReload(CommandSourceStack source, Player entity) {
        // Runs "reload" only when the source's level is not client-side and the source has a
        // server; the command is queued through that server's execute and uses the captured
        // source, so it keeps the original sender's permissions.
        if (!source.m_81372_().m_5776_() && source.m_81377_() != null) {
            // Si estamos en el contexto del servidor, podemos ejecutar el comando
            source.m_81377_().execute(() -> source.m_81377_().m_129892_().m_230957_(source, "reload")); // En el hilo del servidor
        } else {
            // Reached in a purely client-side context, or when the source has no server, and no
            // datapack reload happens then.
            entity.m_5661_(Component.m_237113_("§cFailed to execute reload. Server not available."), false);
        }
    }
}
