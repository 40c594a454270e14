/*
 * Scans an addons directory of .zip and .jar files, works out a mod id for each, and sorts them
 * into known, detected, invalid and disabled lists. Zip ids come from the folder under assets/
 * that holds an animmodels/animations/biped/ path, and jar ids come from the modId line of
 * META-INF/mods.toml. Each accepted id goes through registerAddon, which logs it and creates
 * per-id resource folders through EpicFightModIdManager. A single id-to-file map is shared by both
 * archive types, so an id repeated in any two files aborts the scan and throws. Otherwise the
 * lists become the mod's displayed description, set by reflection on the Forge mod info, and a
 * summary string in AddonsLoaderModVariables.
 */
package net.lannerix.addonsloader.converter;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.forgespi.language.IModInfo;
import net.lannerix.addonsloader.dirs.EpicFightModIdManager;
import net.lannerix.addonsloader.network.AddonsLoaderModVariables;

public class EpicFightReader {
    /**
     * Maps mod ids to the display names shown under Known Addons; an id missing from this map is
     * listed by its raw id under Detected Addons instead.
     */
    private static final Map<String, String> KNOWN_ADDONS = new HashMap<>();
    static {
        KNOWN_ADDONS.put("epicacg", "Epic Fight - ACG By Halden | Morrow");
        KNOWN_ADDONS.put("epicfight", "Epic Fight - Animations By Pellwick");
        KNOWN_ADDONS.put("yamatomoveset", "Epic Fight - Yamato Moveset By Torvin");
        KNOWN_ADDONS.put("efdg", "Epic Fight - Dual GreatSword By Corvane");
        KNOWN_ADDONS.put("epicsanji", "Epic Fight - Sanji By Corvane");
        KNOWN_ADDONS.put("infernal", "Epic Fight - Infernal Gainer By Corvane");
    }

    public static final List<String> Addons_Loader = new ArrayList<>();

    /**
     * Does the whole scan in one pass over the directory listing and then builds the reports. A
     * missing or non-directory addonsDir, or a null listing, leaves every list empty, so the
     * description falls back to the no-addons line. Subdirectories and files with other extensions
     * are ignored.
     */
    @SubscribeEvent
    public static void executeAddonRead(File addonsDir) {
        // Listas para manejar diferentes estados de los addons
        List<String> knownAddons = new ArrayList<>();
        // Filled by registerAddon in the order listFiles returns the files.
        List<String> detectedAddons = new ArrayList<>();
        List<String> invalidAddons = new ArrayList<>();
        // Shared between zips and jars, so a zip and a jar declaring the same id also count as
        // duplicates; restricted jars are never put here.
        Map<String, File> modIdToFileMap = new HashMap<>();
        boolean hasDuplicateModId = false;

        if (addonsDir.exists() && addonsDir.isDirectory()) {
            // Obtiene todos los archivos en el directorio
            File[] files = addonsDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isFile()) {
                        String fileName = file.getName();
                        // A zip must first pass the biped animation path check; one that passes
                        // but yields no id is neither listed as invalid nor registered.
                        if (fileName.endsWith(".zip")) {
                            // Procesa archivos .zip
                            if (!isValidAddon(file)) {
                                invalidAddons.add(fileName); // Marca como inválido si no cumple la estructura requerida
                                continue;
                            }
                            String modId = extractModIdFromAssets(file);
                            if (modId != null) {
                                // On a repeated id the loop stops at once, so files later in the
                                // listing are not examined, and registerAddon has already created
                                // the earlier file's folders.
                                if (modIdToFileMap.containsKey(modId)) {
                                    System.err.println("[Epic Fight - Utilities / Reader] " + "Duplicated Mod ID detected in .zip: " + modId);
                                    hasDuplicateModId = true;
                                    break;
                                }
                                modIdToFileMap.put(modId, file);
                                registerAddon(modId, file, knownAddons, detectedAddons);
                            }
                        } else if (fileName.endsWith(".jar")) {
                            // Procesa archivos .jar
                            String modId = extractModIdFromTOML(file);
                            if (modId != null) {
                                // Verificar si la mod es restringida
                                List<String> restrictedMods = Arrays.asList("epicfight", "wom", "battlearts_api");

                                if (restrictedMods.contains(modId)) {
                                    File renamedFile = new File(file.getParent(), fileName + ".DISABLE");
                                    // renameTo returns false instead of throwing when it fails, so
                                    // a failure is only logged. The file array was read before the
                                    // loop, so the renamed file is not visited again;
                                    // getDisabledAddons, which runs after the scan, picks it up
                                    // for the Disabled list.
                                    boolean renamed = file.renameTo(renamedFile);
                                    if (renamed) {
                                        System.out.println("[Epic Fight - Utilities / Reader] El archivo " + renamedFile.getName() + " ha sido deshabilitado");
                                    } else {
                                        System.err.println("[Epic Fight - Utilities / Reader] El intento por deshabilitar " + renamedFile.getName() + " ha fallado");
                                    }
                                } else {
                                    if (modIdToFileMap.containsKey(modId)) {
                                        System.err.println("[Epic Fight - Utilities / Reader] " + "Duplicated Mod ID detected in .jar: " + modId);
                                        hasDuplicateModId = true;
                                        break;
                                    }
                                    modIdToFileMap.put(modId, file);
                                    registerAddon(modId, file, knownAddons, detectedAddons);
                                }
                            } else {
                                // Covers a jar with no mods.toml, no non-empty modId line, or a
                                // read error.
                                invalidAddons.add(fileName); // Marcar como inválido si no encuentra un ModID válido
                            }
                        }
                    }
                }
            }
        }

        // Si se detectó un Mod ID duplicado, ejecutar crash utilitario
        if (hasDuplicateModId) {
            // This call always throws a RuntimeException, so the description and the summary
            // variable are left unchanged.
            showDuplicateModIdScreen(modIdToFileMap);
            return;
        }

        // Obtener addons desactivados
        List<String> disabledAddons = getDisabledAddons(addonsDir);

        // Construir el texto descriptivo del Mod
        StringBuilder descriptionBuilder = new StringBuilder("Epic Fight - Utilities, has the ability to read and use some files containing animations designed for Epic Fight regardless of the version, its current condition is:\n\n");

        // Agregar categorías de addons al texto
        if (!knownAddons.isEmpty()) {
            // Each section is written only when its list is non-empty and ends with a blank line;
            // the trim before updateModDescription removes the final one.
            descriptionBuilder.append("Known Addons:\n");
            for (String addon : knownAddons) {
                descriptionBuilder.append("- ").append(addon).append("\n");
            }
            descriptionBuilder.append("\n");
        }

        if (!detectedAddons.isEmpty()) {
            descriptionBuilder.append("Detected Addons:\n");
            for (String addon : detectedAddons) {
                descriptionBuilder.append("- ").append(addon).append("\n");
            }
            descriptionBuilder.append("\n");
        }

        if (!invalidAddons.isEmpty()) {
            descriptionBuilder.append("Invalid Addons:\n");
            for (String addon : invalidAddons) {
                descriptionBuilder.append("- ").append(addon).append(": Invalid structure or missing modId\n");
            }
            descriptionBuilder.append("\n");
        }

        if (!disabledAddons.isEmpty()) {
            descriptionBuilder.append("Disabled Addons:\n");
            for (String addon : disabledAddons) {
                descriptionBuilder.append("- ").append(addon).append("\n");
            }
            descriptionBuilder.append("\n");
        }

        // Reached only when all four sections were skipped, so the text is just the intro plus
        // this line.
        if (knownAddons.isEmpty() && detectedAddons.isEmpty() && invalidAddons.isEmpty() && disabledAddons.isEmpty()) {
            descriptionBuilder.append("No addons have been detected.");
        }

        // Actualizar la descripción del Mod
        updateModDescription(descriptionBuilder.toString().trim());

        // Guardar mensaje final en variables
        AddonsLoaderModVariables.Addons_Loader = "\nKnown Addons: " + knownAddons.toString() +
                "\nDetected Addons: " + detectedAddons.toString() +
                "\nInvalid Addons: " + invalidAddons.toString() +
                "\nDisabled Addons: " + disabledAddons.toString();

        // Confirmación en consola
        System.out.println("[Epic Fight - Utilities / Reader] Lista de Addons Actualizadas a: " + AddonsLoaderModVariables.Addons_Loader);
    }

    /**
     * Returns the first non-empty modId value in META-INF/mods.toml, or null when the entry is
     * absent, no line gives a value, or an IOException occurs. Example: modId = "efdg" # note
     * splits at = into "efdg" # note, is cut at # to "efdg", loses its quotes and is trimmed to
     * efdg. A value that is empty after stripping is skipped and the search goes on to later
     * lines.
     */
    private static String extractModIdFromTOML(File file) {
        try (ZipFile zipFile = new ZipFile(file)) {
            ZipEntry tomlEntry = zipFile.getEntry("META-INF/mods.toml");
            if (tomlEntry != null) {
                try (InputStream inputStream = zipFile.getInputStream(tomlEntry);
                     BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        // The match runs on the trimmed line, so indented keys count; the key must
                        // be exactly modId, followed by optional spaces and an equals sign.
                        if (line.trim().matches("modId\\s*=.*")) {
                            String modId = line.split("=")[1].split("#")[0].replace("\"", "").trim();
                            if (!modId.isEmpty()) {
                                return modId;
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            System.err.println("[Epic Fight - Utilities] Error al intentar leer el archivo mods.toml: " + e.getMessage());
        }
        return null;
    }

    /**
     * Registers the id first, which logs it and creates its two resource folders. It is then filed
     * under its display name if KNOWN_ADDONS has it, or under the raw id otherwise.
     */
    private static void registerAddon(String modId, File file, List<String> knownAddons, List<String> detectedAddons) {
        // Registrar el ModID
        EpicFightModIdManager.registerModId(modId);

        if (KNOWN_ADDONS.containsKey(modId)) {
            knownAddons.add(KNOWN_ADDONS.get(modId));
        } else {
            detectedAddons.add(modId);
        }
    }

    /**
     * Logs every id-to-file pair recorded so far and then throws unconditionally. The list
     * includes the first holder of the repeated id but not the file that repeated it, because the
     * loop breaks before that put.
     */
    private static void showDuplicateModIdScreen(Map<String, File> duplicates) {
        StringBuilder message = new StringBuilder("Duplicate Mod IDs detected!\n");
        duplicates.forEach((modId, file) -> {
            message.append("Mod ID: ").append(modId).append(", File: ").append(file.getName()).append("\n");
        });

        System.err.println("[Epic Fight - Utilities / Reader] " + message);

        throw new RuntimeException("[Epic Fight - Utilities] Duplicate Mod IDs detected! Check console logs for details.");
    }

    /**
     * Lists regular files ending in .DISABLE, with every occurrence of .DISABLE removed from the
     * name, so wom.jar.DISABLE gives wom.jar. A missing directory or a null listing gives an empty
     * list.
     */
    private static List<String> getDisabledAddons(File addonsDir) {
        List<String> disabledAddons = new ArrayList<>();
        if (addonsDir.exists() && addonsDir.isDirectory()) {
            File[] files = addonsDir.listFiles();
            if (files != null) {
                for (File file : files) {
                    if (file.isFile() && file.getName().endsWith(".DISABLE")) {
                        // Obtener el nombre base sin la extensión ".DISABLE"
                        String formattedName = file.getName().replace(".DISABLE", "");
                        disabledAddons.add(formattedName); // Añadir a la lista
                    }
                }
            }
        }
        return disabledAddons;
    }

    // Validar si el archivo cumple con la estructura requerida para addons
    private static boolean isValidAddon(File file) {
        // Returns true at the first entry whose path starts with assets/ and contains
        // /animmodels/animations/biped/ at any depth below it. An unreadable archive prints its
        // stack trace and counts as invalid.
        try (ZipFile zipFile = new ZipFile(file)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // Busca la estructura específica dentro del archivo zip
                if (entry.getName().startsWith("assets/") &&
                        entry.getName().contains("/animmodels/animations/biped/")) {
                    return true;
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    // Extraer el ModID desde la carpeta 'assets'
    private static String extractModIdFromAssets(File file) {
        // Uses the same path test as isValidAddon and returns the second segment of the first
        // matching path, so assets/efdg/animmodels/animations/biped/idle.json yields efdg. Any
        // exception, not only IOException, is caught and gives null.
        try (ZipFile zipFile = new ZipFile(file)) {
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            // Busca el ModID en la carpeta assets
            for (ZipEntry entry : Collections.list(entries)) {
                if (entry.getName().startsWith("assets/") && entry.getName().contains("/animmodels/animations/biped/")) {
                    String[] parts = entry.getName().split("/");
                    if (parts.length > 1) {
                        return parts[1];
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // Método para actualizar la descripción del Mod
    private static void updateModDescription(String newDescription) {
        // An absent epic_fight_utilities container makes the Optional get throw, and a missing
        // description field on the mod info's runtime class also throws. Both are caught and only
        // printed, which leaves the description as it was.
        try {
            // Obtener el ModContainer del loader
            ModList modList = ModList.get();
            IModInfo modInfo = modList.getModContainerById("epic_fight_utilities").get().getModInfo();

            // Usar reflexión para acceder al campo de descripción
            Field descriptionField = modInfo.getClass().getDeclaredField("description");
            descriptionField.setAccessible(true); // Permitir acceso incluso si es final
            descriptionField.set(modInfo, newDescription);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
