package net.lannerix.epicfight.animations;

import yesman.epicfight.api.animation.types.BasicAttackAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.model.armature.HumanoidArmature;

// Animaciones del addon "epicfight": la que nombra el código es axe_auto2 (su archivo de referencia)
public class EpicFightAnimations {

    public static StaticAnimation AXE_AUTO2;

    public static void buildEFAnimations() {
        HumanoidArmature biped = Armatures.BIPED;

        AXE_AUTO2 = new BasicAttackAnimation(0.1F, 0.2F, 0.35F, 0.7F, null, biped.toolR,
                "biped/epicfight/axe_auto2", biped);
    }
}
