/*
 * Declares two skill data keys in a deferred register tied to Epic Fight's skill data key
 * registry. Each key is created lazily when the register fires, starts at 0, and is bound to the
 * skill classes listed in its factory call. DATA_KEYS has to be registered on a mod event bus
 * before either RegistryObject can resolve.
 */
package net.lannerix.epicfight.skill;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;
import net.lannerix.epicfight.skill.epicfight.AssaultSkill;
import net.lannerix.epicfight.skill.epicfight.GiantWhirlwindSkill;

import yesman.epicfight.skill.BasicAttack;
import yesman.epicfight.skill.SkillDataKey;

public class CustomSkillDataKeys {
    /**
     * Entries take the epic_fight_utilities namespace, so the keys resolve as
     * epic_fight_utilities:giant_charging_power and epic_fight_utilities:assault_counter.
     */
    public static final DeferredRegister<SkillDataKey<?>> DATA_KEYS =
            DeferredRegister.create(new ResourceLocation("epicfight", "skill_data_keys"), "epic_fight_utilities");

    // Integer
    public static final RegistryObject<SkillDataKey<Integer>> GIANT_CHARGING_POWER = DATA_KEYS.register("giant_charging_power",
            () -> SkillDataKey.createIntKey(0, true, GiantWhirlwindSkill.class));

    // Integer
    public static final RegistryObject<SkillDataKey<Integer>> ASSAULT_COUNTER = DATA_KEYS.register("assault_counter",
            () -> SkillDataKey.createIntKey(0, false, BasicAttack.class, AssaultSkill.class));
}
