// Stand-in for Epic Fight's AttackAnimation (with ActionAnimation's properties): an animation made of attack phases,
// each with its joints and their colliders (timing and hand left out), and phase properties set for all phases or for one.
package yesman.epicfight.api.animation.types;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.InteractionHand;

import yesman.epicfight.api.animation.Joint;
import yesman.epicfight.api.animation.property.AnimationProperty.ActionAnimationProperty;
import yesman.epicfight.api.animation.property.AnimationProperty.AttackAnimationProperty;
import yesman.epicfight.api.animation.property.AnimationProperty.AttackPhaseProperty;
import yesman.epicfight.api.collider.Collider;
import yesman.epicfight.model.armature.HumanoidArmature;

public class AttackAnimation extends StaticAnimation {
    protected final Phase[] phases;

    public AttackAnimation(float convertTime, String path, HumanoidArmature armature, Phase... phases) {
        super(convertTime, false, path, armature);
        this.phases = phases;
    }

    /** One phase over the whole animation, with one joint and its collider. */
    public AttackAnimation(float convertTime, float antic, float preDelay, float contact, float recovery, Collider collider, Joint colliderJoint, String path, HumanoidArmature armature) {
        this(convertTime, path, armature, new Phase(0.0F, antic, preDelay, contact, recovery, Float.MAX_VALUE, colliderJoint, collider));
    }

    public <V> AttackAnimation addProperty(ActionAnimationProperty<V> propertyType, V value) {
        properties.put(propertyType, value);
        return this;
    }

    public <V> AttackAnimation addProperty(AttackAnimationProperty<V> propertyType, V value) {
        properties.put(propertyType, value);
        return this;
    }

    /** Sets the property on every phase. */
    public <V> AttackAnimation addProperty(AttackPhaseProperty<V> propertyType, V value) {
        for (Phase phase : phases) {
            phase.properties.put(propertyType, value);
        }
        return this;
    }

    /** Sets the property on the phase at that index. */
    public <V> AttackAnimation addProperty(AttackPhaseProperty<V> propertyType, V value, int index) {
        phases[index].properties.put(propertyType, value);
        return this;
    }

    public static class Phase {
        private final Map<AttackPhaseProperty<?>, Object> properties = new HashMap<>();
        private final List<JointColliderPair> colliders;

        public Phase(float start, float antic, float preDelay, float contact, float recovery, float end, InteractionHand hand, JointColliderPair... colliders) {
            this.colliders = List.of(colliders);
        }

        public Phase(float start, float antic, float preDelay, float contact, float recovery, float end, Joint joint, Collider collider) {
            this(start, antic, preDelay, contact, recovery, end, InteractionHand.MAIN_HAND, JointColliderPair.of(joint, collider));
        }
    }

    public static class JointColliderPair {
        private final Joint joint;
        private final Collider collider;

        private JointColliderPair(Joint joint, Collider collider) {
            this.joint = joint;
            this.collider = collider;
        }

        public static JointColliderPair of(Joint joint, Collider collider) {
            return new JointColliderPair(joint, collider);
        }
    }
}
