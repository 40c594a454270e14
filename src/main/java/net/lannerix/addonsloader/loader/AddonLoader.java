/*
 * Supplies the fixed list of addon IDs that the indexer iterates. Arrays.asList returns a new
 * fixed-size list on each call, so callers cannot add or remove entries.
 */
package net.lannerix.addonsloader.loader;

import java.util.Arrays;
import java.util.List;

public class AddonLoader {

        // Devuelve la lista de addons conocidos
        public static List<String> getKnownAddons() {
            return Arrays.asList(
                    "epicacg",
                    "epicfight",
                    "yamatomoveset",
                    "efdg",
                    "infernal",
                    "epicsanji"
            );
        }
}
