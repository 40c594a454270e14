/*
 * On Epic Fight's skill build event on the mod bus, builds "diablejambe" as a weapon innate skill
 * backed by DiableJambeSkill, with the DURATION activate type, and keeps the result in a static
 * field.
 */
package net.lannerix.epicfight.skill.epicsanji;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.weaponinnate.WeaponInnateSkill;

@Mod.EventBusSubscriber(modid = "epic_fight_utilities", bus = Mod.EventBusSubscriber.Bus.MOD)
public class DiableJambeData {

    /**
     * Null until the build event has fired.
     */
    public static Skill DIABLEJAMBE;

    @SubscribeEvent
    public static void buildSkillEvent(SkillBuildEvent build) {
        SkillBuildEvent.ModRegistryWorker modRegistry = build.createRegistryWorker("epic_fight_utilities");
        // DiableJambeSkill sets the container's duration itself when it activates, using its
        // return_duration parameter.
        DIABLEJAMBE = modRegistry.build(
                "diablejambe",
                DiableJambeSkill::new,
                WeaponInnateSkill.createWeaponInnateBuilder().setActivateType(Skill.ActivateType.DURATION)
        );
    }
}
