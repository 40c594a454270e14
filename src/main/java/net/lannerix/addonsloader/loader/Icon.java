package net.lannerix.addonsloader.loader;

import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class Icon {

        /**
         * The leading slash resolves the path from the classpath root, not Icon's package. An
         * existing pack.png is never overwritten; REPLACE_EXISTING only applies if one appears
         * after the check. A missing resource is logged, not thrown.
         */
        public static void iconMaker() {

            // Ruta relativa al recurso dentro del classpath
            String resourcePath = "/assets/epic_fight_utilities/icon/pack.png";  // Ruta al recurso en el JAR o carpeta resources
            Path iconPath = Paths.get("resourcepacks", "Epic Fight - Utilities", "pack.png");

            // Verificar si el archivo ya existe
            if (Files.notExists(iconPath)) {
                try {
                    // Crear directorios si no existen
                    Files.createDirectories(iconPath.getParent());

                    // Cargar el recurso como un stream desde el classpath
                    try (InputStream inputStream = Icon.class.getResourceAsStream(resourcePath)) {
                        if (inputStream != null) {
                            // Copiar el recurso a la nueva ubicación
                            Files.copy(inputStream, iconPath, StandardCopyOption.REPLACE_EXISTING);
                            System.out.println("[Epic Fight - Utilities] Icono copiado exitosamente.");
                        } else {
                            System.err.println("[Epic Fight - Utilities] No se pudo encontrar el recurso en el classpath: " + resourcePath);
                        }
                    }
                } catch (IOException e) {
                    System.err.println("[Epic Fight - Utilities] Error al copiar el icono: " + e.getMessage());
                }
            }
        }
    }
