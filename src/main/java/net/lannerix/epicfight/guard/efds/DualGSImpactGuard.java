/*
 * An empty class marked as a mod-bus subscriber, with no listener methods.
 */
package net.lannerix.epicfight.guard.efds;

import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "epic_fight_utilities", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DualGSImpactGuard {}
