/*
 * Builds the Sanji move set for Epic Fight on the humanoid biped armature: attack animations with
 * timed hit phases and per-phase tuning, plus looping idle, walk and run clips. Each animation is
 * held in a public static field that stays null until buildSanji runs, so buildSanji must be
 * called before anything reads these fields. Every attack is built the same way. A constructor
 * fixes the blend time, asset path, armature and phases, then chained addProperty calls set
 * damage, impact, strike caps, stun and hit particles. SANJI_DIABLE also attaches client-side
 * particle events that call into AnimationsEvents.
 */
package net.lannerix.epicfight.animations;

import net.minecraft.world.InteractionHand;
import net.lannerix.epicfight.events.AnimationsEvents;

import yesman.epicfight.api.animation.property.AnimationEvent.Side;
import yesman.epicfight.api.animation.property.AnimationEvent.TimeStampedEvent;
import yesman.epicfight.api.animation.property.AnimationProperty;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.animation.types.AttackAnimation.JointColliderPair;
import yesman.epicfight.api.animation.types.AttackAnimation.Phase;
import yesman.epicfight.api.animation.types.BasicAttackAnimation;
import yesman.epicfight.api.animation.types.MovementAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.collider.MultiOBBCollider;
import yesman.epicfight.api.utils.math.ValueModifier;
import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.model.armature.HumanoidArmature;
import yesman.epicfight.particle.EpicFightParticles;
import yesman.epicfight.world.damagesource.StunType;

public class EpicSanjiAnimations {
    /**
     * Special moves built as plain AttackAnimation instances, with their collider on the root
     * joint rather than a limb.
     */
    public static StaticAnimation SANJI_CONQUEROR_HAKI;
    public static StaticAnimation SANJI_DIABLE;

    /**
     * Four-step normal combo; damage climbs from 0.6x on the first step to 1.4x on the fourth.
     */
    public static StaticAnimation SANJI_AUTO_1;
    public static StaticAnimation SANJI_AUTO_2;
    public static StaticAnimation SANJI_AUTO_3;
    public static StaticAnimation SANJI_AUTO_4;

    /**
     * Standalone normal-form attacks outside the combo chain.
     */
    public static StaticAnimation SANJI_CONCASSER;
    public static StaticAnimation SANJI_ANTIMANER;

    /**
     * Diable-form counterparts of the combo, using mostly shorter blend times and a 1.25 speed
     * setting.
     */
    public static StaticAnimation SANJI_DIABLE_AUTO_1;
    public static StaticAnimation SANJI_DIABLE_AUTO_2;
    public static StaticAnimation SANJI_DIABLE_AUTO_3;
    public static StaticAnimation SANJI_DIABLE_AUTO_4;

    public static StaticAnimation SANJI_DIABLE_ANTIMANER;

    /**
     * Looping stance and locomotion clips; they carry no phases or properties.
     */
    public static StaticAnimation SANJI_DIABLE_IDLE;
    public static StaticAnimation SANJI_DIABLE_WALK;
    public static StaticAnimation SANJI_IDLE;
    public static StaticAnimation SANJI_WALK;
    public static StaticAnimation SANJI_RUN;




    /**
     * Creates and assigns every field, so a second call replaces the earlier instances. Each Phase
     * takes six times in seconds, then the hand, then one or more joint-collider pairs. The first
     * and last times bound the phase, and the third and fourth mark its hit window. Unindexed
     * phase-property calls tune phase 0, as the indexed calls for phases 1 onward show.
     */
    public static void buildSanji() {
        // Every animation below is bound to this one armature, so the limb joints used by the
        // colliders (legL, legR, toolR, rootJoint) all come from it.
        HumanoidArmature biped = Armatures.BIPED;

        // One left-leg phase with its hit window from 0.3 to 0.6. An end of Float.MAX_VALUE means
        // no later time closes it. Damage is 0.6x, so a 10-damage attack lands for 6. The
        // MultiOBBCollider arguments repeated through the file are a box count of 4, three sizes
        // of 0.4 and a centre offset of 0.2 on y.
        SANJI_AUTO_1 = new BasicAttackAnimation(0.15f, "biped/epicsanji/sanji_auto_1", biped,
                        new Phase(0.0f, 0.0f, 0.3f, 0.6f, 0.6f, Float.MAX_VALUE, InteractionHand.MAIN_HAND, JointColliderPair.of(biped.legL, new MultiOBBCollider(4, 0.4, 0.4, 0.4, 0, 0.2, 0)))
                )
                .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.6F))
                .addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT)
                .addProperty(AnimationProperty.AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.05f);

        // Three back-to-back phases move the collider from the right leg (0 to 0.5) to the left
        // leg (0.5 to 0.75) and then to the right tool joint (0.75 onward). Phase 0 deals 0.5x.
        // Phase 1 deals 0.8x with a LONG stun and halved impact. Phase 2 receives no
        // phase-property call. FIXED_MOVE_DISTANCE applies to the whole clip.
        SANJI_AUTO_2 = new BasicAttackAnimation(0.2f, "biped/epicsanji/sanji_auto_2", biped,
                new Phase(0.0f, 0.0f, 0.3f, 0.5f, 0.5f, 0.5f, InteractionHand.MAIN_HAND, JointColliderPair.of(biped.legR, new MultiOBBCollider(4, 0.4, 0.4, 0.4, 0, 0.2, 0))),
                new Phase(0.5f, 0.5f, 0.5f, 0.75f, 0.75f, 0.75f, InteractionHand.MAIN_HAND, JointColliderPair.of(biped.legL, new MultiOBBCollider(4, 0.4, 0.4, 0.4, 0, 0.2, 0))),
                new Phase(0.75f, 0.75f, 0.75f, 1.2f, 1.2f, Float.MAX_VALUE, InteractionHand.MAIN_HAND, JointColliderPair.of(biped.toolR, new MultiOBBCollider(4, 0.4, 0.4, 0.4, 0, 0.2, 0)))
        )
                .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.5F))
                .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.8F), 1)
                .addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT)
                .addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT, 1)
                .addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE, StunType.LONG, 1)
                .addProperty(AnimationProperty.AttackPhaseProperty.IMPACT_MODIFIER, ValueModifier.multiplier(0.5F), 1)
                .addProperty(AnimationProperty.AttackAnimationProperty.FIXED_MOVE_DISTANCE, true)
                .addProperty(AnimationProperty.AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.05f);

        // Four contiguous phases: 0 to 0.4 on the left leg, then 0.4 to 1.2, 1.2 to 1.6 and 1.6
        // onward sweeping both legs at once. Damage ramps 0.5, 0.6, 0.7 and 1.0 by phase. Every
        // phase caps strikes at 10, so each phase can hit up to ten entities. The HOLD stun is set
        // on phase 0 only.
        SANJI_AUTO_3 = new BasicAttackAnimation(0.15f, "biped/epicsanji/sanji_auto_3", biped,
                new Phase(0.0f, 0.1f, 0.25f, 0.4f, 0.4f, 0.4f, InteractionHand.MAIN_HAND, JointColliderPair.of(biped.legL, new MultiOBBCollider(4, 0.4, 0.4, 0.4, 0, 0.2, 0))),
                new Phase(0.4f, 0.4f, 0.75f, 1.2f, 1.2f, 1.2f, InteractionHand.MAIN_HAND, JointColliderPair.of(biped.legL, new MultiOBBCollider(4, 0.4, 0.4, 0.4, 0, 0.2, 0)), JointColliderPair.of(biped.legR, new MultiOBBCollider(4, 0.4, 0.4, 0.4, 0, 0.2, 0))),
                new Phase(1.2f, 1.2f, 1.2f, 1.6f, 1.6f, 1.6f, InteractionHand.MAIN_HAND, JointColliderPair.of(biped.legL, new MultiOBBCollider(4, 0.4, 0.4, 0.4, 0, 0.2, 0)), JointColliderPair.of(biped.legR, new MultiOBBCollider(4, 0.4, 0.4, 0.4, 0, 0.2, 0))),
                new Phase(1.6f, 1.6f, 2.0f, 2.25f, 2.25f, Float.MAX_VALUE, InteractionHand.MAIN_HAND, JointColliderPair.of(biped.legL, new MultiOBBCollider(4, 0.4, 0.4, 0.4, 0, 0.2, 0)), JointColliderPair.of(biped.legR, new MultiOBBCollider(4, 0.4, 0.4, 0.4, 0, 0.2, 0)))
        )
                .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.5F))
                .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.6F), 1)
                .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.7F), 2)
                .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(1.0F), 3)
                .addProperty(AnimationProperty.AttackPhaseProperty.MAX_STRIKES_MODIFIER, ValueModifier.setter(10))
                .addProperty(AnimationProperty.AttackPhaseProperty.MAX_STRIKES_MODIFIER, ValueModifier.setter(10), 1)
                .addProperty(AnimationProperty.AttackPhaseProperty.MAX_STRIKES_MODIFIER, ValueModifier.setter(10), 2)
                .addProperty(AnimationProperty.AttackPhaseProperty.MAX_STRIKES_MODIFIER, ValueModifier.setter(10), 3)
                .addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT)
                .addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE, StunType.HOLD)
                .addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT, 1)
                .addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT, 2)
                .addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT, 3)
                .addProperty(AnimationProperty.AttackAnimationProperty.FIXED_MOVE_DISTANCE, true)
                .addProperty(AnimationProperty.AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.05f);

        // Combo finisher and the heaviest normal hit: 1.4x damage with a LONG stun. Its 1.35 basis
        // speed is above the 1.05 used by the first three steps.
        SANJI_AUTO_4 = new BasicAttackAnimation(0.1f, "biped/epicsanji/sanji_auto_4", biped,
                new Phase(0.0f, 0.1f, 0.45f, 0.8f, 0.8f, Float.MAX_VALUE, InteractionHand.MAIN_HAND, JointColliderPair.of(biped.legL, new MultiOBBCollider(4, 0.4, 0.4, 0.4, 0, 0.2, 0)))
        )
                .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(1.4F))
                .addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT)
                .addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE, StunType.LONG)
                .addProperty(AnimationProperty.AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.35f);

        // One right-leg phase with a long windup; its hit window opens at 1.2 and closes at 1.5.
        // Damage 2.2x and impact 8x are the largest values in the file, and up to ten strikes are
        // allowed. MOVE_VERTICAL is turned on and STOP_MOVEMENT is set false.
        SANJI_CONCASSER = new AttackAnimation(0.2f , "biped/epicsanji/sanji_concasser", biped,
                new Phase(0.0f, 0.0f, 1.2f, 1.5f, 1.5f, Float.MAX_VALUE, InteractionHand.MAIN_HAND, JointColliderPair.of(biped.legR, new MultiOBBCollider(4, 0.4, 0.4, 0.4, 0, 0.2, 0)))
        )
                .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(2.2F))
                .addProperty(AnimationProperty.AttackPhaseProperty.IMPACT_MODIFIER, ValueModifier.multiplier(8.0F))
                .addProperty(AnimationProperty.AttackPhaseProperty.MAX_STRIKES_MODIFIER, ValueModifier.setter(10))
                .addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT)
                .addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE, StunType.HOLD)
                .addProperty(AnimationProperty.AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.05f)
                .addProperty(AnimationProperty.ActionAnimationProperty.MOVE_VERTICAL, true)
                .addProperty(AnimationProperty.ActionAnimationProperty.STOP_MOVEMENT, false);

        // Same timing as SANJI_AUTO_1, a left-leg hit window from 0.3 to 0.6. It has 0.8x damage,
        // 3x impact, a HOLD stun, a 1.35 basis speed and STOP_MOVEMENT set false.
        SANJI_ANTIMANER = new BasicAttackAnimation(0.2f, "biped/epicsanji/sanji_antimaner", biped,
                new Phase(0.0f, 0.0f, 0.3f, 0.6f, 0.6f, Float.MAX_VALUE, InteractionHand.MAIN_HAND, JointColliderPair.of(biped.legL, new MultiOBBCollider(4, 0.4, 0.4, 0.4, 0, 0.2, 0)))
        )
                .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.8F))
                .addProperty(AnimationProperty.AttackPhaseProperty.IMPACT_MODIFIER, ValueModifier.multiplier(3.0F))
                .addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT)
                .addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE, StunType.HOLD)
                .addProperty(AnimationProperty.AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.35f)
                .addProperty(AnimationProperty.ActionAnimationProperty.STOP_MOVEMENT, false);

        // One right-leg phase that closes at 0.7 instead of staying open, with 0.6x damage; its
        // speed is given through ATTACK_SPEED_FACTOR at 1.25.
        SANJI_DIABLE_AUTO_1 = new BasicAttackAnimation(0.1f, "biped/epicsanji/sanji_diable_auto_1", biped,
                new Phase(0.0f, 0.0f, 0.4f, 0.7f, 0.7f, 0.7f, InteractionHand.MAIN_HAND, JointColliderPair.of(biped.legR, new MultiOBBCollider(4, 0.4, 0.4, 0.4, 0, 0.2, 0)))
        )
                .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.6F))
                .addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT)
                .addProperty(AnimationProperty.AttackAnimationProperty.ATTACK_SPEED_FACTOR, 1.25F);

        // Six right-leg phases with short hit windows: 0.25 to 0.3, 0.4 to 0.45, 0.55 to 0.6, 0.7
        // to 0.75, 0.85 to 0.9, and 1.1 to 1.2. If every light hit lands on one target, the five
        // 0.3x hits total 1.5x and the final 0.7x brings the sum to 2.2x. The final phase also
        // carries a LONG stun and halved impact. HOLD stun is set on phases 0 and 4; phases 1 to 3
        // get no stun call.
        SANJI_DIABLE_AUTO_2 = new AttackAnimation(0.1f, "biped/epicsanji/sanji_diable_auto_2", biped,
                new Phase(0.0F, 0.0F, 0.25f, 0.3f, 0.35f, 0.35f, InteractionHand.MAIN_HAND, JointColliderPair.of(biped.legR, new MultiOBBCollider(4, 0.4, 0.4, 0.4, 0, 0.2, 0))),
                new Phase(0.35F, 0.35F, 0.4f, 0.45f, 0.5f, 0.5f, InteractionHand.MAIN_HAND, JointColliderPair.of(biped.legR, new MultiOBBCollider(4, 0.4, 0.4, 0.4, 0, 0.2, 0))),
                new Phase(0.5F, 0.5F, 0.55f, 0.6f, 0.65f, 0.65f, InteractionHand.MAIN_HAND, JointColliderPair.of(biped.legR, new MultiOBBCollider(4, 0.4, 0.4, 0.4, 0, 0.2, 0))),
                new Phase(0.65F, 0.65F, 0.7f, 0.75f, 0.8f, 0.8f, InteractionHand.MAIN_HAND, JointColliderPair.of(biped.legR, new MultiOBBCollider(4, 0.4, 0.4, 0.4, 0, 0.2, 0))),
                new Phase(0.8F, 0.8F, 0.85f, 0.9f, 0.95f, 0.95f, InteractionHand.MAIN_HAND, JointColliderPair.of(biped.legR, new MultiOBBCollider(4, 0.4, 0.4, 0.4, 0, 0.2, 0))),
                new Phase(0.95F, 0.95F, 1.1f, 1.2f, 1.25f, 1.25f, InteractionHand.MAIN_HAND, JointColliderPair.of(biped.legR, new MultiOBBCollider(4, 0.4, 0.4, 0.4, 0, 0.2, 0)))
        )
                .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.3F))
                .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.3F), 1)
                .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.3F), 2)
                .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.3F), 3)
                .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.3F), 4)
                .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.7F), 5)
                .addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT)
                .addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE, StunType.HOLD)
                .addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT, 1)
                .addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT, 2)
                .addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT, 3)
                .addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT, 4)
                .addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE, StunType.HOLD, 4)
                .addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT, 5)
                .addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE, StunType.LONG, 5)
                .addProperty(AnimationProperty.AttackPhaseProperty.IMPACT_MODIFIER, ValueModifier.multiplier(0.5F), 5)
                .addProperty(AnimationProperty.AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.25f);


        // Right leg first, up to 0.6, with 0.5x damage, a HOLD stun and 2x impact. The left leg
        // follows from 0.6 to 1.45 with 0.8x damage and a LONG stun. The 2x impact call has no
        // index, so it touches phase 0 only.
        SANJI_DIABLE_AUTO_3 = new BasicAttackAnimation(0.15f, "biped/epicsanji/sanji_diable_auto_3", biped,
                new Phase(0.0f, 0.1f, 0.4f, 0.6f, 0.6f, 0.6f, InteractionHand.MAIN_HAND, JointColliderPair.of(biped.legR, new MultiOBBCollider(4, 0.4, 0.4, 0.4, 0, 0.2, 0))),
                new Phase(0.6f, 0.6f, 1.15f, 1.45f, 1.45f, 1.45f, InteractionHand.MAIN_HAND, JointColliderPair.of(biped.legL, new MultiOBBCollider(4, 0.4, 0.4, 0.4, 0, 0.2, 0)))
        )
                .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.5F))
                .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.8F), 1)
                .addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT)
                .addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT, 1)
                .addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE, StunType.HOLD)
                .addProperty(AnimationProperty.AttackPhaseProperty.IMPACT_MODIFIER, ValueModifier.multiplier(2.0F))
                .addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE, StunType.LONG, 1)
                .addProperty(AnimationProperty.AttackAnimationProperty.FIXED_MOVE_DISTANCE, true)
                .addProperty(AnimationProperty.AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.25f);

        // One right-leg phase ending at 0.75 with 1.4x damage, 4x impact and a HOLD stun. It
        // shares the vertical-motion and non-stopping settings of SANJI_CONCASSER, plus a fixed
        // move distance.
        SANJI_DIABLE_AUTO_4 = new BasicAttackAnimation(0.1f, "biped/epicsanji/sanji_diable_auto_4", biped,
                new Phase(0.0f, 0.1f, 0.35f, 0.75f, 0.75f, 0.75f, InteractionHand.MAIN_HAND, JointColliderPair.of(biped.legR, new MultiOBBCollider(4, 0.4, 0.4, 0.4, 0, 0.2, 0)))
        )
                .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(1.4F))
                .addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE, StunType.HOLD)
                .addProperty(AnimationProperty.AttackPhaseProperty.IMPACT_MODIFIER, ValueModifier.multiplier(4.0F))
                .addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT)
                .addProperty(AnimationProperty.AttackAnimationProperty.FIXED_MOVE_DISTANCE, true)
                .addProperty(AnimationProperty.AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.25f)
                .addProperty(AnimationProperty.ActionAnimationProperty.MOVE_VERTICAL, true)
                .addProperty(AnimationProperty.ActionAnimationProperty.STOP_MOVEMENT, false);


        // One right-leg phase with its hit window from 0.25 to 0.55 and recovery at 0.6, left open
        // to the end. The 1.0x multiplier keeps base damage unchanged while impact is quadrupled.
        // Its basis speed of 1.45 is the highest in the file.
        SANJI_DIABLE_ANTIMANER = new BasicAttackAnimation(0.2f, "biped/epicsanji/sanji_diable_antimaner", biped,
                new Phase(0.0f, 0.0f, 0.25f, 0.55f, 0.6f, Float.MAX_VALUE, InteractionHand.MAIN_HAND, JointColliderPair.of(biped.legR, new MultiOBBCollider(4, 0.4, 0.4, 0.4, 0, 0.2, 0)))
        )
                .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(1.0F))
                .addProperty(AnimationProperty.AttackPhaseProperty.IMPACT_MODIFIER, ValueModifier.multiplier(4.0F))
                .addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT)
                .addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE, StunType.HOLD)
                .addProperty(AnimationProperty.AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.45f)
                .addProperty(AnimationProperty.ActionAnimationProperty.STOP_MOVEMENT, false);

        // The collider sits on the root joint with sizes 24, 4.5 and 24, raised 1.75 on y, far
        // larger than the 0.4 leg boxes. Its hit window runs from 0.2 to 1.2. No addProperty calls
        // follow, so damage, stun and impact come from library defaults.
        SANJI_CONQUEROR_HAKI = new AttackAnimation(0.15f, "biped/epicsanji/sanji_conqueror_haki", biped,
                new Phase(0.0f, 0.05f, 0.2f, 1.2f, 1.9f, 1.9f, InteractionHand.MAIN_HAND, JointColliderPair.of(biped.rootJoint, new MultiOBBCollider(4, 24, 4.5, 24, 0, 1.75f, 0)))
        );

        // Long charge-up with the hit window from 1.95 to 2.15 on a two-box root collider. Every
        // event is registered for Side.CLIENT, so the particle calls run only on the client. Five
        // identical bursts at 0.05, 0.45, 0.6, 0.85 and 1.0 fill the windup.
        SANJI_DIABLE = new AttackAnimation(0.15f, "biped/epicsanji/sanji_diable", biped,
                new Phase(0.0f, 0.0f, 1.95f, 2.15f, 3.0f, 3.0f, InteractionHand.MAIN_HAND, JointColliderPair.of(biped.rootJoint, new MultiOBBCollider(2, 0.8, 1.2, 0.8, 0, 1, 0)))
        ).addEvents(
                TimeStampedEvent.create(0.05F, (entitypatch, self, params) -> {
                    // getOriginal turns the Epic Fight patch into the underlying Minecraft entity,
                    // which the particle helper receives along with 3.0 and 40.
                    AnimationsEvents.createFireParticlesAround(entitypatch.getOriginal(), 3.0D, 40);
                }, Side.CLIENT),
                TimeStampedEvent.create(0.45F, (entitypatch, self, params) -> {
                    // Second charge burst, same arguments as the first.
                    AnimationsEvents.createFireParticlesAround(entitypatch.getOriginal(), 3.0D, 40);
                }, Side.CLIENT),
                TimeStampedEvent.create(0.6F, (entitypatch, self, params) -> {
                    // Third burst, identical to the others apart from its 0.6 timestamp.
                    AnimationsEvents.createFireParticlesAround(entitypatch.getOriginal(), 3.0D,40);
                }, Side.CLIENT),
                TimeStampedEvent.create(0.85F, (entitypatch, self, params) -> {
                    // Fourth burst at 0.85.
                    AnimationsEvents.createFireParticlesAround(entitypatch.getOriginal(), 3.0D, 40);
                }, Side.CLIENT),
                TimeStampedEvent.create(1.0F, (entitypatch, self, params) -> {
                    // Last of the five matching bursts, at the one-second mark.
                    AnimationsEvents.createFireParticlesAround(entitypatch.getOriginal(), 3.0D, 40);
                }, Side.CLIENT),
                TimeStampedEvent.create(1.95f, (entitypatch, self, params) -> {
                    // The final burst uses the small-sphere helper with 100 instead of 40. Its
                    // 1.95 timestamp matches the moment the phase's hit window opens.
                    AnimationsEvents.createFireParticlesSmallSphere(entitypatch.getOriginal(), 3.0D, 100);
                }, Side.CLIENT)
        );

        // The true argument marks each of these clips as repeating. StaticAnimation is used for
        // standing poses and MovementAnimation for moving ones.
        SANJI_DIABLE_IDLE = new StaticAnimation(true, "biped/epicsanji/sanji_diable_idle", biped);
        SANJI_DIABLE_WALK = new MovementAnimation(true, "biped/epicsanji/sanji_diable_walk", biped);
        // Normal-form versions of the Diable idle and walk, plus a run clip that has no Diable
        // counterpart.
        SANJI_IDLE = new StaticAnimation(true, "biped/epicsanji/sanji_idle", biped);
        SANJI_WALK = new MovementAnimation(true, "biped/epicsanji/sanji_walk", biped);
        SANJI_RUN = new MovementAnimation(true, "biped/epicsanji/sanji_run", biped);
    }
}
