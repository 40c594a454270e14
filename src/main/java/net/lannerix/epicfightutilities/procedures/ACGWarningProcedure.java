package net.lannerix.epicfightutilities.procedures;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.lannerix.epicfightutilities.network.EpicFightUtilitiesModVariables;

/**
 * Returns a status message for the ACG-dependent object by combining the IsEpicACGLoad flag with
 * whether the pack appears in options.txt. It needs the client instance.
 */
public class ACGWarningProcedure {
	public static String execute() {	
        // Stays an empty string and is returned that way when no line starts with "resourcePacks".
        String IsLoaded = "";

        Minecraft mc = Minecraft.m_91087_();
        File optionsFile = new File(mc.f_91069_, "options.txt"); // Obtiene el archivo de configuración

        if (optionsFile.exists()) {
            try (BufferedReader reader = new BufferedReader(new FileReader(optionsFile))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Only the first "resourcePacks" line counts, because every branch below
                    // leaves the loop. The pack match is a literal, case-sensitive substring that
                    // includes the quotes.
                    if (line.startsWith("resourcePacks")) {  // Busca la línea de resourcePacks
                        // Verifica si tu mod está en la lista de resourcePacks
                        if (line.contains("\"file/Epic Fight - Utilities\"")) {
                            // A false flag gives the same message whether the pack is listed or
                            // not.
                            if(EpicFightUtilitiesModVariables.IsEpicACGLoad == false)
                            {
                            	IsLoaded = "This object has no dependency, if you use it your game will crash";
                            	break;
                            }
                            IsLoaded = "The dependency on this object is valid, you can use it.";
                            break; // Si es así, se sale del bucle ya que lo encontramos
                        } else {
                        	if(EpicFightUtilitiesModVariables.IsEpicACGLoad == false)
                            {
                            	IsLoaded = "This object has no dependency, if you use it your game will crash";
                            	break;
                            }
                            IsLoaded = "The dependency on this object is valid, but you don't have the package activated and therefore the game will crash.";
                            break;
                        }
                    }
                }
            } catch (IOException e) {
                // Read errors come back as the returned message instead of being thrown.
                e.printStackTrace(); // Manejo de excepciones en caso de que ocurra un error al leer el archivo
                IsLoaded = "An error occurred while reading the options file.";
            }
        } else {
            IsLoaded = "Options file not found.";
        }

        return IsLoaded;
    }
}
