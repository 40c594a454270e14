// Stand-in for Epic Fight's AirSlashAnimation: the attack in the air.
package yesman.epicfight.api.animation.types;

import yesman.epicfight.model.armature.HumanoidArmature;

public class AirSlashAnimation extends AttackAnimation {
    public AirSlashAnimation(float convertTime, String path, HumanoidArmature armature, Phase... phases) {
        super(convertTime, path, armature, phases);
    }
}
