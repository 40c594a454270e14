/*
 * Declares a DeferredRegister of mob effects in the "epic_fight_utilities" namespace with two
 * entries. Each supplier builds its effect instance only when the registry's registration runs, so
 * the RegistryObject fields cannot be resolved before that.
 */
package net.lannerix.epicfightutilities.init;

import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.lannerix.epicfightutilities.potion.DiableJambeFireMobEffect;
import net.lannerix.epicfightutilities.potion.DiableJambeMobEffect;

public class EpicFightUtilitiesModMobEffects {
	public static final DeferredRegister<MobEffect> REGISTRY = DeferredRegister.create(ForgeRegistries.MOB_EFFECTS, "epic_fight_utilities");
	/**
	 * Registered under the id epic_fight_utilities:diable_jambe_fire.
	 */
	public static final RegistryObject<MobEffect> DIABLE_JAMBE_FIRE = REGISTRY.register("diable_jambe_fire", () -> new DiableJambeFireMobEffect());
	/**
	 * Registered under the id epic_fight_utilities:diable_jambe.
	 */
	public static final RegistryObject<MobEffect> DIABLE_JAMBE = REGISTRY.register("diable_jambe", () -> new DiableJambeMobEffect());
}
