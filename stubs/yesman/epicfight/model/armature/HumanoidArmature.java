// Stand-in for Epic Fight's HumanoidArmature: the biped's joints that the mod's animations use.
package yesman.epicfight.model.armature;

import yesman.epicfight.api.animation.Joint;

public class HumanoidArmature {
    public final Joint rootJoint = new Joint();
    public final Joint chest = new Joint();
    public final Joint head = new Joint();
    public final Joint handR = new Joint();
    public final Joint toolR = new Joint();
    public final Joint toolL = new Joint();
    public final Joint legR = new Joint();
    public final Joint legL = new Joint();
}
