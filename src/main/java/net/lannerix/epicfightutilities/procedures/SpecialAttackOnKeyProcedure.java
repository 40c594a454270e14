/*
 * Only logs a fixed info message through the mod logger on each call.
 */
package net.lannerix.epicfightutilities.procedures;

import net.lannerix.epicfightutilities.EpicFightUtilitiesMod;

public class SpecialAttackOnKeyProcedure {
	public static void execute() {
		EpicFightUtilitiesMod.LOGGER.info("LLamando Animaciones");
		
	}
}
