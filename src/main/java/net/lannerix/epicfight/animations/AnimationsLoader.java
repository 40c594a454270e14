/*
 * Registers one builder under the key "epic_fight_utilities" with Epic Fight's animation registry
 * event. The builder calls each animation class's build method in turn.
 */
package net.lannerix.epicfight.animations;

import net.minecraftforge.eventbus.api.SubscribeEvent;

import yesman.epicfight.api.forgeevent.AnimationRegistryEvent;

public class AnimationsLoader {
    @SubscribeEvent
    public static void registerAnimations(AnimationRegistryEvent event) {
        // A method reference is stored rather than called here, so the five build methods run only
        // when the registry invokes it.
        event.getRegistryMap().put(
                "epic_fight_utilities",
                AnimationsLoader::build
        );
    }

    private static void build() {
        EpicFightAnimations.buildEFAnimations();
        DualGreatswordAnimations.buildGreatsword();
        EpicACGAnimations.buildACG();
        EpicSanjiAnimations.buildSanji();
        InfernalGainerAnimations.buildInfernalGainer();
    }
}
