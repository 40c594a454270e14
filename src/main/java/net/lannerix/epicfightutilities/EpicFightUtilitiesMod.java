package net.lannerix.epicfightutilities;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraftforge.fml.common.Mod;

@Mod("epic_fight_utilities")
public class EpicFightUtilitiesMod {
	public static final Logger LOGGER = LogManager.getLogger(EpicFightUtilitiesMod.class);

	public EpicFightUtilitiesMod() {
	}
}
