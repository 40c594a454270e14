/*
 * Registers a mod id by logging it and creating a subfolder named after that id under both biped
 * animation trees of the resource pack, the same trees EpicFightDirs builds. These paths are
 * relative, so they resolve against the process working directory.
 */
package net.lannerix.addonsloader.dirs;

import java.io.File;

public class EpicFightModIdManager {

    public static void createModFolder(String modId) {
        String[] directories = {
                "resourcepacks/Epic Fight - Utilities/data/epic_fight_utilities/animmodels/animations/biped/" + modId,
                "resourcepacks/Epic Fight - Utilities/assets/epic_fight_utilities/animmodels/animations/biped/" + modId
        };

        for (String dirPath : directories) {
            File dir = new File(dirPath);
            if (!dir.exists()) {
                boolean created = dir.mkdirs();
                if (created) {
                    System.out.println("[Epic Fight - Utilities] Carpeta creada: " + dirPath);
                } else {
                    System.err.println("[Epic Fight - Utilities] Error al crear la carpeta: " + dirPath);
                }
            }
        }
    }

    public static void registerModId(String modId) {
        System.out.println("[Epic Fight - Utilities] ModId registrado: " + modId);
        createModFolder(modId);
    }
}
