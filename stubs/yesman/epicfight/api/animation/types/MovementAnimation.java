// Stand-in for Epic Fight's MovementAnimation: a looping animation of walking or running.
package yesman.epicfight.api.animation.types;

import yesman.epicfight.model.armature.HumanoidArmature;

public class MovementAnimation extends StaticAnimation {
    public MovementAnimation(float convertTime, boolean repeat, String path, HumanoidArmature armature) {
        super(convertTime, repeat, path, armature);
    }

    public MovementAnimation(boolean repeat, String path, HumanoidArmature armature) {
        super(repeat, path, armature);
    }
}
