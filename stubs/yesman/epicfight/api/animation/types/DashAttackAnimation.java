// Stand-in for Epic Fight's DashAttackAnimation: the attack while dashing.
package yesman.epicfight.api.animation.types;

import yesman.epicfight.model.armature.HumanoidArmature;

public class DashAttackAnimation extends AttackAnimation {
    public DashAttackAnimation(float convertTime, String path, HumanoidArmature armature, Phase... phases) {
        super(convertTime, path, armature, phases);
    }
}
