/*
 * Carries out the chat commands. One entry point deletes the Epic Fight cache folder, the
 * generated resource pack folder or both, and the other lists loaded addons or rebuilds them
 * through ReinitializingLoaderCommand. Both resolve the command source's entity and act only when
 * it is a Player, reporting each outcome to that player; for any other source nothing happens and
 * 1 is still returned. Directory removal is shared through deleteDirectory, which throws when a
 * folder survives so the callers can show an error.
 */
package net.lannerix.epicfightutilities.commands;

import com.mojang.brigadier.context.CommandContext;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.lannerix.epicfightutilities.network.EpicFightUtilitiesModVariables;

public class EpicFightExecute {
    public static int runEpicFightCommand(CommandContext<CommandSourceStack> context, String clear, String action) {
        CommandSourceStack source = context.getSource();
        // A source whose entity is not a Player leaves entity null and skips the whole switch.
        Player entity = source.m_81373_() instanceof Player ? (Player) source.m_81373_() : null;

        if (entity != null) {
            try {
                switch (action) {
                    case "cache":
                        // These paths are relative, so they resolve against the process working
                        // directory.
                        deleteDirectory(Paths.get("mods/.epicfight"));
                        entity.m_5661_(Component.m_237113_("§aCache cleared successfully!"), false);
                        break;
                    case "resourcepack":
                        deleteDirectory(Paths.get("resourcepacks/Epic Fight - Utilities"));
                        entity.m_5661_(Component.m_237113_("§aResourcepack cleared successfully!"), false);
                        break;
                    case "both":
                        // If the first deletion throws, the second is not attempted and the catch
                        // reports the first failure.
                        deleteDirectory(Paths.get("mods/.epicfight"));
                        deleteDirectory(Paths.get("resourcepacks/Epic Fight - Utilities"));
                        entity.m_5661_(Component.m_237113_("§aBoth cache and resourcepack cleared successfully!"), false);
                        break;
                    default:
                        entity.m_5661_(Component.m_237113_("§cUnknown action: " + action), false);
                        break;
                }
            } catch (IOException e) {
                // Only IOException is caught in this method, so an unchecked exception propagates
                // to the command dispatcher.
                entity.m_5661_(Component.m_237113_("§cError occurred while clearing: " + e.getMessage()), false);
                e.printStackTrace();
            }
        }
        return 1;
    }

    public static int runEpicFightAddonsCommand(CommandContext<CommandSourceStack> context, String addons, String action) {
        CommandSourceStack source = context.getSource();
        Player entity = source.m_81373_() instanceof Player ? (Player) source.m_81373_() : null;

        if (entity != null) {
            try {
                switch (action) {
                    case "list":
                        entity.m_5661_(Component.m_237113_("§aList of Loaded Addons: §b" + EpicFightUtilitiesModVariables.Addons_Loader), false);
                        break;
                    case "rebuild":
                        // Rebuild is the clear-both deletion followed by the same loader run that
                        // build performs.
                        entity.m_5661_(Component.m_237113_("§bClearing all data..."), false);
                        deleteDirectory(Paths.get("mods/.epicfight"));
                        deleteDirectory(Paths.get("resourcepacks/Epic Fight - Utilities"));
                        entity.m_5661_(Component.m_237113_("§aDone..."), false);

                        entity.m_5661_(Component.m_237113_("§aRe-initializing constructors..."), false);
                        ReinitializingLoaderCommand.executeLoader(context, entity);
                        break;
                    case "build":
                        entity.m_5661_(Component.m_237113_("§aInitializing constructors..."), false);
                        ReinitializingLoaderCommand.executeLoader(context, entity);
                        break;
                    default:
                        entity.m_5661_(Component.m_237113_("§cUnknown function: " + action), false);
                        break;
                }
            } catch (Exception e) {
                // This catch takes Exception, not just IOException, so failures raised inside the
                // loader stages are also reported to the player.
                entity.m_5661_(Component.m_237113_("§cError trying to address Addons: " + e.getMessage()), false);
                e.printStackTrace();
            }
        }
        return 1;
    }

    /**
     * Deletes a tree bottom-up; a directory that does not exist is a no-op.
     */
    private static void deleteDirectory(Path directory) throws IOException {
        if (Files.exists(directory)) {
            try (Stream<Path> paths = Files.walk(directory)) {
                // Reverse ordering puts each child before its parent, since a path sorts after any
                // prefix of it: mods/.epicfight/a/b.json comes before mods/.epicfight/a, which
                // comes before mods/.epicfight, so each folder is already empty when its turn
                // comes.
                paths.sorted((path1, path2) -> path2.compareTo(path1))
                        .forEach(path -> {
                            try {
                                Files.delete(path);
                            } catch (IOException e) {
                                // A single failure is only logged, so the walk continues with the
                                // remaining paths.
                                System.err.println(
                                        "[Epic Fight - Utilities / Commands] Failed to delete: " + path + " | Error: " + e.getMessage()
                                );
                            }
                        });
            }
            // The final existence check turns any logged failure that left the root behind into an
            // IOException for the caller.
            if (Files.exists(directory)) {
                throw new IOException("Failed to delete: " + directory);
            }
        }
    }
}
