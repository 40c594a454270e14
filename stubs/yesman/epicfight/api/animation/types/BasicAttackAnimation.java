// Stand-in for Epic Fight's BasicAttackAnimation: a combo attack.
package yesman.epicfight.api.animation.types;

import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.collider.Collider;
import yesman.epicfight.model.armature.HumanoidArmature;

public class BasicAttackAnimation extends AttackAnimation {
    public BasicAttackAnimation(float convertTime, String path, HumanoidArmature armature, Phase... phases) {
        super(convertTime, path, armature, phases);
    }

    public BasicAttackAnimation(float convertTime, float antic, float contact, float recovery, Collider collider, Joint colliderJoint, String path, HumanoidArmature armature) {
        super(convertTime, antic, antic, contact, recovery, collider, colliderJoint, path, armature);
    }
}
