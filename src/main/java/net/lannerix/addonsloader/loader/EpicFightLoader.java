/*
 * Runs the whole addon setup once, on the client, when mod loading completes. It builds the
 * working-directory paths and the resource manager, then clears the per-addon load flags. It then
 * calls each step in a fixed order: folders, pack metadata and icon, addon reading, processing and
 * fixing into the cache, cache cleanup, indexing, asset cleanup and item capabilities.
 */
package net.lannerix.addonsloader.loader;

import java.io.File;

import net.minecraft.client.Minecraft;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.lannerix.addonsloader.capability.ItemCapability;
import net.lannerix.addonsloader.converter.EpicFightFixer;
import net.lannerix.addonsloader.converter.EpicFightModifier;
import net.lannerix.addonsloader.converter.EpicFightReader;
import net.lannerix.addonsloader.dirs.EpicFightDirs;
import net.lannerix.addonsloader.indexer.EpicFightIndexer;
import net.lannerix.epicfightutilities.network.EpicFightUtilitiesModVariables;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, modid = "epic_fight_utilities", value = Dist.CLIENT)
public class EpicFightLoader {

    @SubscribeEvent
    public static void onLoadComplete(FMLLoadCompleteEvent event) {

        File gameDir = new File(System.getProperty("user.dir"));
        // This path is relative to the working directory, the same base as gameDir from user.dir.
        File addonsDir = new File("mods/epicfight.addons");
        File cacheDir = new File("mods/.epicfight");
        ResourceManager resourceManager = Minecraft.m_91087_().m_91098_(); // Obtener el ResourceManager actual
        final String modID = "epic_fight_utilities";

        // The flags are reset before any step runs, so each load starts with every addon marked as
        // unloaded.
        EpicFightUtilitiesModVariables.IsEpicFightLoad = false;
        EpicFightUtilitiesModVariables.IsEpicACGLoad = false;
        EpicFightUtilitiesModVariables.IsYamatoLoad = false;
        EpicFightUtilitiesModVariables.IsDualGreatswordLoad = false;
        EpicFightUtilitiesModVariables.IsSanjiLoad = false;
        EpicFightUtilitiesModVariables.IsInfernalLoad = false;

        EpicFightDirs.executeDirs(gameDir);
        EpicFightPackMcMeta.executePackMcMeta();
        Icon.iconMaker();
        EpicFightReader.executeAddonRead(addonsDir);
        EpicFightModifier.executeProcessAddons(addonsDir, cacheDir, resourceManager);
        EpicFightFixer.detectAndFixIssues(cacheDir, addonsDir);
        // Cache cleanup runs before indexing, so folders it deletes for inactive addons are no
        // longer found when AnimationProcessor walks the cache.
        CacheCleanUp.executeCacheCleanup();
        EpicFightIndexer.executeAddonsIndex(cacheDir, resourceManager, modID);
        AssetsCleanUp.executeFilesCleanup();
        ItemCapability.executeItemCapability();

    }
}
