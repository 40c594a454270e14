/*
 * Carries out the command actions: deleting the mods/.epicfight folder, the "resourcepacks/Epic
 * Fight - Utilities" folder, or both; showing the Addons_Loader string; or running
 * ReinitializingLoaderCommand.executeLoader, which rebuild runs after deleting both folders. Both
 * handlers act only when the command source's entity is a Player. For any other source they do
 * nothing and still return 1. Failures are reported to the player rather than thrown back to
 * Brigadier.
 */
package net.lannerix.addonsloader.commands;

import com.mojang.brigadier.context.CommandContext;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.stream.Stream;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.lannerix.addonsloader.network.AddonsLoaderModVariables;

public class EpicFightExecute {

    public static int runEpicFightCommand(CommandContext<CommandSourceStack> context, String clear, String action) {
        CommandSourceStack source = context.getSource();
        Entity entity = source.m_81373_();
        // A source without an entity, or with an entity that is not a Player, yields null here,
        // and the whole action is then skipped.
        Player player = entity instanceof Player ? (Player) entity : null;

        if (player != null) {
            try {
                // Ejecutar la acción dependiendo de los parámetros
                switch (action) {
                    // Paths here are relative to the process working directory, the same base that
                    // ReinitializingLoaderCommand uses for mods/.epicfight.
                    case "cache":
                        // Borrar las carpetas y archivos dentro de mods/.epicfight
                        deleteDirectory(Paths.get("mods/.epicfight"));
                        player.m_5661_(Component.m_237113_("§aCache cleared successfully!"), false);
                        break;
                    case "resourcepack":
                        // Borrar los archivos del resourcepack
                        deleteDirectory(Paths.get("resourcepacks/Epic Fight - Utilities"));
                        player.m_5661_(Component.m_237113_("§aResourcepack cleared successfully!"), false);
                        break;
                    // The cache is deleted first; if that deletion throws, control jumps to the
                    // catch, so the resource pack folder is left untouched.
                    case "both":
                        // Borrar tanto el cache como el resourcepack
                        deleteDirectory(Paths.get("mods/.epicfight"));
                        deleteDirectory(Paths.get("resourcepacks/Epic Fight - Utilities"));
                        player.m_5661_(Component.m_237113_("§aBoth cache and resourcepack cleared successfully!"), false);
                        break;
                    default:
                        player.m_5661_(Component.m_237113_("§cUnknown action: " + action), false);
                        break;
                }
            } catch (IOException e) {
                // The message comes from the IOException thrown by deleteDirectory, e.g. "Failed
                // to delete: mods/.epicfight" when some entries could not be removed.
                player.m_5661_(Component.m_237113_("§cError occurred while clearing: " + e.getMessage()), false);
                e.printStackTrace();
            }
        }

        return 1; // Devuelve 1 para indicar éxito en la ejecución del comando.
    }

    /**
     * Catches Exception rather than only IOException because rebuild and build run the whole
     * loader chain, and any exception from it is reported to the player here.
     */
    public static int runEpicFightAddonsCommand(CommandContext<CommandSourceStack> context, String addons, String action) {
        CommandSourceStack source = context.getSource();
        Entity entity = source.m_81373_();
        Player player = entity instanceof Player ? (Player) entity : null;

        if (player != null) {
            try {
                switch (action) {
                    case "list":
                        // Listar los addons cargados
                        player.m_5661_(Component.m_237113_("§aList of Loaded Addons: §b" + AddonsLoaderModVariables.Addons_Loader), false);
                        break;
                    case "rebuild":
                        // Borrar datos y reinicializar

                        player.m_5661_(Component.m_237113_("§bClearing all data..."), false);

                        // Both folders are removed before the loader runs; if either deletion
                        // throws, executeLoader is never reached and the failure is reported by
                        // the catch below.
                        deleteDirectory(Paths.get("mods/.epicfight"));
                        deleteDirectory(Paths.get("resourcepacks/Epic Fight - Utilities"));

                        player.m_5661_(Component.m_237113_("§aDone..."), false);

                        player.m_5661_(Component.m_237113_("§aRe-initializing constructors..."), false);

                        ReinitializingLoaderCommand.executeLoader(context, player);

                        break;
                    case "build":
                        player.m_5661_(Component.m_237113_("§aInitializing constructors..."), false);

                        // Unlike rebuild, build runs the loader over whatever cache and pack files
                        // already exist, without deleting anything first.
                        ReinitializingLoaderCommand.executeLoader(context, player);

                        break;
                    default:
                        player.m_5661_(Component.m_237113_("§cUnknown function: " + action), false);
                        break;
                }
            } catch (Exception e) {
                player.m_5661_(Component.m_237113_("§cError trying to address Addons: " + e.getMessage()), false);
                e.printStackTrace();
            }
        }
        return 1;
    }

    /**
     * Does nothing when the directory does not exist. Otherwise it deletes the whole tree and
     * throws only if the root still exists at the end, so a partial failure surfaces once as an
     * IOException rather than once per file.
     */
    private static void deleteDirectory(Path directory) throws IOException {
        if (Files.exists(directory)) {
            // Usar Files.walk para recorrer el árbol de directorio y borrar todo
            try (Stream<Path> paths = Files.walk(directory)) {
                // A path sorts after its own prefix, so descending order puts every entry before
                // its parent, e.g. "a/b/c.json" before "a/b" before "a", and each directory is
                // already empty when its turn comes.
                paths.sorted((path1, path2) -> path2.compareTo(path1)) // Invertir el orden para borrar desde los archivos más profundos
                        .forEach(path -> {
                            try {
                                // A failure on one entry is logged and the walk continues; that
                                // entry's parent directories then also fail to delete, which the
                                // check after the loop catches.
                                Files.delete(path); // Borra cada archivo o carpeta
                            } catch (IOException e) {
                                // Esto te ayudará a identificar qué archivo estaba bloqueado
                                System.err.println("[Epic Fight - Utilities / Commands] Failed to delete: " + path + " | Error: " + e.getMessage());
                            }
                        });
            }
            if (Files.exists(directory)) {
                throw new IOException("Failed to delete: " + directory);
            }
        }
    }
}
