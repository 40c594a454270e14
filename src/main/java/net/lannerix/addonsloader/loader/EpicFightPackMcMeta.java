/*
 * Writes the resource pack's pack.mcmeta once, with a fixed format number and description.
 */
package net.lannerix.addonsloader.loader;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class EpicFightPackMcMeta {

    public static void executePackMcMeta() {
        // Ruta del archivo pack.mcmeta dentro de "resourcepacks/Epic Fight - Utilities"
        Path packMetaPath = Paths.get("resourcepacks", "Epic Fight - Utilities", "pack.mcmeta");

        // Verificar si el archivo ya existe
        if (Files.notExists(packMetaPath)) {
            try {
                // Contenido del archivo pack.mcmeta
                String packMetaContent = "{\n" +
                        "  \"pack\": {\n" +
                        "    \"pack_format\": 15,\n" +
                        "    \"description\": \"Epic Fight - Utilities, Dynamics Data and Assets\"\n" +
                        "  }\n" +
                        "}";

                // Escribir el contenido al archivo
                Files.writeString(packMetaPath, packMetaContent);

                System.out.println("[Epic Fight - Utilities] Archivo de Assets & Data, creado.");
            } catch (IOException e) {
                // No exception escapes this method, so the loader carries on with its later steps.
                System.err.println("[Epic Fight - Utilities] No se pudo diseñar el archivo para Assets & Data:  " + e.getMessage());
            }
        } else {
            System.out.println("[Epic Fight - Utilities] El archivo de Assets & Data, creado. Nada que hacer.");
        }
    }
}
