/*
 * Builds the passive skill "sanji_conqueror_haki" from ConquerorHakiSkill when Epic Fight posts
 * its skill build event on the mod bus, and keeps the built skill in a static field for other code
 * to reference.
 */
package net.lannerix.epicfight.skill.epicsanji;

import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import yesman.epicfight.api.forgeevent.SkillBuildEvent;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.passive.PassiveSkill;

@Mod.EventBusSubscriber(modid = "epic_fight_utilities", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ConquerorHakiData {

    /**
     * Stays null until buildSkillEvent has run, so reads before skill building see null.
     */
    public static Skill SANJI_CONQUEROR_HAKI;

    @SubscribeEvent
    public static void buildSkillEvent(SkillBuildEvent build) {
        // The worker places every skill it builds under the epic_fight_utilities namespace.
        SkillBuildEvent.ModRegistryWorker modRegistry = build.createRegistryWorker("epic_fight_utilities");
        SANJI_CONQUEROR_HAKI = modRegistry.build("sanji_conqueror_haki", ConquerorHakiSkill::new, PassiveSkill.createPassiveBuilder());
    }
}
