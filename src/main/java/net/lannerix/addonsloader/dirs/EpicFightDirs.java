/*
 * Creates the four folders the loader expects under the given game directory: two folders in mods,
 * plus matching data and assets biped animation trees in a resource pack. Folders that already
 * exist are left alone.
 */
package net.lannerix.addonsloader.dirs;

import java.io.File;

public class EpicFightDirs {
    public static void executeDirs(File gameDir) {
        // Directorios a crear
        String[] subDirs = {
                "mods/.epicfight",
                "mods/epicfight.addons",
                "resourcepacks/Epic Fight - Utilities/data/epic_fight_utilities/animmodels/animations/biped",
                "resourcepacks/Epic Fight - Utilities/assets/epic_fight_utilities/animmodels/animations/biped"
        };

        for (String subDir : subDirs) {
            File dir = new File(gameDir, subDir);
            if (!dir.exists()) {
                dir.mkdirs();
                System.out.println("[Epic Fight - Utilities / DIRs] Formulando Directorios");
            }
        }
    }
}
