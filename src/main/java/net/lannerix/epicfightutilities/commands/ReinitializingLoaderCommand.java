/*
 * Rebuilds the generated Epic Fight data on demand by running the loader stages in a fixed order,
 * each wrapped in start and done messages to the player. The stages run in this order: folders,
 * pack metadata, icon, addon reading, addon processing into the cache, empty-file repair, cache
 * cleanup, indexing and file cleanup. After the last stage, checkResourcePack scans options.txt.
 * If the generated pack is listed there, countdownAndReload runs a three-second countdown on a new
 * thread before handing m_91391_ to the client.
 */
package net.lannerix.epicfightutilities.commands;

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
import net.lannerix.epicfightutilities.converter.EpicFightFixer;
import net.lannerix.epicfightutilities.converter.EpicFightModifier;
import net.lannerix.epicfightutilities.converter.EpicFightReader;
import net.lannerix.epicfightutilities.dirs.EpicFightDirs;
import net.lannerix.epicfightutilities.indexer.EpicFightIndexer;
import net.lannerix.epicfightutilities.loader.AssetsCleanUp;
import net.lannerix.epicfightutilities.loader.CacheCleanUp;
import net.lannerix.epicfightutilities.loader.EpicFightPackMcMeta;
import net.lannerix.epicfightutilities.loader.Icon;

public class ReinitializingLoaderCommand {
    public static void executeLoader(CommandContext<CommandSourceStack> context, Player entity) {
        // gameDir comes from the working directory, while addonsDir and cacheDir are relative
        // paths resolved against that same directory.
        File gameDir = new File(System.getProperty("user.dir"));
        File addonsDir = new File("mods/epicfight.addons");
        File cacheDir = new File("mods/.epicfight");
        // The resource manager and modID are passed on to the processing and indexing stages.
        ResourceManager resourceManager = Minecraft.m_91087_().m_91098_();
        String modID = "epic_fight_utilities";

        entity.m_5661_(Component.m_237113_("§bInitializing folder design process..."), false);
            EpicFightDirs.executeDirs(gameDir);
        entity.m_5661_(Component.m_237113_("§aDone..."), false);

        entity.m_5661_(Component.m_237113_("§bInitializing file process designing for assets & data..."), false);
            EpicFightPackMcMeta.executePackMcMeta();
        entity.m_5661_(Component.m_237113_("§aDone..."), false);

        entity.m_5661_(Component.m_237113_("§bInitializing icon loading process..."), false);
            Icon.iconMaker();
        entity.m_5661_(Component.m_237113_("§aDone..."), false);

        entity.m_5661_(Component.m_237113_("§bInitializing addons reading process..."), false);
            EpicFightReader.executeAddonRead(addonsDir);
        entity.m_5661_(Component.m_237113_("§aDone..."), false);

        entity.m_5661_(Component.m_237113_("§bInitializing addons processing..."), false);
            // Writes brace-stripped copies of addon biped animation JSON under
            // cacheDir/biped/<modid>/ before EpicFightFixer refills any empty top-level JSON in
            // cacheDir from the addon archives.
            EpicFightModifier.executeProcessAddons(addonsDir, cacheDir, resourceManager, modID);
        entity.m_5661_(Component.m_237113_("§aDone..."), false);

        entity.m_5661_(Component.m_237113_("§bInitializing fault finding process..."), false);
            EpicFightFixer.detectAndFixIssues(cacheDir, addonsDir);
        entity.m_5661_(Component.m_237113_("§aDone..."), false);

        entity.m_5661_(Component.m_237113_("§bInitializing cache clean up process..."), false);
            CacheCleanUp.executeCacheCleanup();
        entity.m_5661_(Component.m_237113_("§aDone..."), false);

        entity.m_5661_(Component.m_237113_("§bInitializing addon indexing process..."), false);
            EpicFightIndexer.executeAddonsIndex(cacheDir, resourceManager, modID);
        entity.m_5661_(Component.m_237113_("§aDone..."), false);

        entity.m_5661_(Component.m_237113_("§bInitializing files clean up process..."), false);
            AssetsCleanUp.executeFilesCleanup();
        entity.m_5661_(Component.m_237113_("§aDone..."), false);

        // No exception handling wraps these stages, so a throwing stage ends the method before
        // this call; in the addons command that exception is caught and shown to the player.
        checkResourcePack(entity);
    }

    public static void checkResourcePack(Player entity) {
        Minecraft mc = Minecraft.m_91087_();
        // options.txt is looked up in the directory held by mc.f_91069_.
        File optionsFile = new File(mc.f_91069_, "options.txt");

        entity.m_5661_(Component.m_237113_("§bRe-initialization process completed..."), false);

        if (optionsFile.exists()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(optionsFile))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Only the first line starting with resourcePacks is examined, and either
                    // branch returns. If no such line exists, the loop ends with no further
                    // message.
                    if (line.startsWith("resourcePacks")) {
                        // A substring test for the quoted entry "file/Epic Fight - Utilities" as
                        // it appears inside the list on that line.
                        if (line.contains("\"file/Epic Fight - Utilities\"")) {
                            entity.m_5661_(Component.m_237113_("§aResource Pack detected, starting data reload..."), false);
                            countdownAndReload(entity, mc);
                            return;
                        } else {
                            entity.m_5661_(Component.m_237113_("§cThe corresponding resource pack was not detected. Please enable it and press F3 + T."), false);
                            return;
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

    public static void countdownAndReload(Player entity, Minecraft mc) {
        // The countdown runs on its own thread, so the three one-second sleeps do not block the
        // caller's thread.
        new Thread(() -> {
            try {
                for (int i = 3; i > 0; i--) {
                    entity.m_5661_(Component.m_237113_("§bReloading in " + i + "..."), false);
                    Thread.sleep(1000);
                }
                // mc.execute queues m_91391_ on the client's executor instead of running it on
                // this background thread.
                mc.execute(mc::m_91391_);
            } catch (InterruptedException e) {
                // An interruption during a sleep skips the reload and reports the error instead.
                entity.m_5661_(Component.m_237113_("§cError during countdown: " + e.getMessage()), false);
                e.printStackTrace();
            }
        }).start();
    }
}
