/*
 * Builds the animation set for one fighting style on Epic Fight's humanoid biped armature: attack
 * animations, one looping passive animation, and guard, idle and hit animations. Each animation is
 * a public static field that stays null until buildInfernalGainer runs. That method builds each
 * one from a resource path under biped/infernal, an array of timed hit phases that each bind a
 * joint to a box collider, and chained property calls that tune damage, impact, stun, speed and
 * movement. The build must run before any other code reads these fields.
 */
package net.lannerix.epicfight.animations;

import net.minecraft.world.InteractionHand;
import net.lannerix.epicfight.events.AnimationsEvents;

import yesman.epicfight.api.animation.property.AnimationEvent;
import yesman.epicfight.api.animation.property.AnimationProperty;
import yesman.epicfight.api.animation.property.MoveCoordFunctions;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.animation.types.BasicAttackAnimation;
import yesman.epicfight.api.animation.types.DashAttackAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.collider.MultiOBBCollider;
import yesman.epicfight.api.collider.OBBCollider;
import yesman.epicfight.api.utils.TimePairList;
import yesman.epicfight.api.utils.math.ValueModifier;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.model.armature.HumanoidArmature;
import yesman.epicfight.particle.EpicFightParticles;
import yesman.epicfight.world.damagesource.StunType;

/**
 * Holds the animations as shared static state. Calling buildInfernalGainer again replaces every
 * field with a new instance, so any code that cached an earlier reference keeps the old object.
 */
public class InfernalGainerAnimations {
    // Attacks
    public static StaticAnimation INFERNAL_SHORYUKEN, INFERNAL_AUTO_1, INFERNAL_AUTO_2, INFERNAL_AUTO_3, INFERNAL_AUTO_3_B, INFERNAL_AUTO_3_B_CONTINUE, INFERNAL_AUTO_4, INFERNAL_AUTO_4_B;
    /**
     * These three are built below with the same pattern as the combo animations.
     * INFERNAL_STRAIGHT_FLUSH gets no extra properties, while the other two set a strike cap and
     * vertical movement.
     */
    public static StaticAnimation INFERNAL_STRAIGHT_FLUSH, INFERNAL_KICK13, INFERNAL_FULL_HOUSE;

    //Passive
    public static StaticAnimation INFERNAL_MAGMADOOKIE;

    //Guard animations
    public static StaticAnimation INFERNAL_GUARD_PARRY, INFERNAL_GUARD, INFERNAL_IDLE, INFERNAL_GUARD_HIT;

    /**
     * Assigns every field exactly once, in source order, with no conditions. The first constructor
     * argument is the blend time into the clip (0.1 to 0.2 here). In Epic Fight's Phase
     * constructor, the six floats are start, anticipation, pre-delay, contact, recovery and end
     * times in seconds. Each MultiOBBCollider(3, ...) sweeps three boxes with 0.4 half-extents;
     * its last three numbers offset the box centre.
     */
    public static void buildInfernalGainer() {
        // Each joint used below (toolL, toolR, legL, legR, head, handR) is read from this one
        // shared armature. The collider therefore follows that bone as the clip moves it.
        HumanoidArmature biped = Armatures.BIPED;

        //ATTACKS
        INFERNAL_AUTO_1 = new BasicAttackAnimation(0.1F, "biped/infernal/infernal_auto_1", biped, new AttackAnimation.Phase[]{
                new AttackAnimation.Phase(0.0F, 0.0F, 0.25F, 0.5F, 0.5F, Float.MAX_VALUE, InteractionHand.OFF_HAND, new AttackAnimation.JointColliderPair[]{
                        AttackAnimation.JointColliderPair.of(biped.toolL, (new MultiOBBCollider(3, 0.4D, 0.4D, 0.4D, 0.0D, 0.0D, 0.0D)))
                })}).addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT)
                .addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE, StunType.HOLD)
                .addProperty(AnimationProperty.AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.4F);


        // Like the first hit but on the right hand. It cuts contact to 0.2 to 0.35 s and
        // multiplies impact by 1.5, so with a base impact of 2.0 a target is pushed with 3.0.
        INFERNAL_AUTO_2 = new BasicAttackAnimation(0.1F, "biped/infernal/infernal_auto_2", biped, new AttackAnimation.Phase[]{
                new AttackAnimation.Phase(0.0F, 0.0F, 0.2F, 0.35F, 0.35F, 0.35F, InteractionHand.MAIN_HAND, new AttackAnimation.JointColliderPair[]{
                        AttackAnimation.JointColliderPair.of(biped.toolR, (new MultiOBBCollider(3, 0.4D, 0.4D, 0.4D, 0.0D, 0.0D, 0.0D)))
                })}).addProperty(AnimationProperty.AttackPhaseProperty.IMPACT_MODIFIER, ValueModifier.multiplier(1.5F))
                .addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE, StunType.HOLD)
                .addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT)
                .addProperty(AnimationProperty.AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.4F);

        // Two phases run back to back with no gap. The right leg hits from 0.1 to 0.3 s, then the
        // left leg hits from 0.35 to 0.7 s, and its collider sits 0.2 higher. The 0.6 damage
        // multiplier applies to both phases, so a base of 10 deals 6 per hit.
        INFERNAL_AUTO_3 = new BasicAttackAnimation(0.1F, "biped/infernal/infernal_auto_3", biped, new AttackAnimation.Phase[]{
                new AttackAnimation.Phase(0.0F, 0.0F, 0.1F, 0.3F, 0.3F, 0.3F, InteractionHand.MAIN_HAND, new AttackAnimation.JointColliderPair[]{
                        AttackAnimation.JointColliderPair.of(biped.legR, (new MultiOBBCollider(3, 0.4D, 0.4D, 0.4D, 0.0D, 0.0D, 0.0D)))
                }), new AttackAnimation.Phase(0.3F, 0.3F, 0.35F, 0.7F, 0.7F, 0.7F, InteractionHand.OFF_HAND, new AttackAnimation.JointColliderPair[]{
                        AttackAnimation.JointColliderPair.of(biped.legL, (new MultiOBBCollider(3, 0.4D, 0.4D, 0.4D, 0.0D, 0.2D, 0.0D)))
                })}).addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.6F))
                .addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT)
                .addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE, StunType.HOLD)
                .addProperty(AnimationProperty.AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.4F);

        // Three left-leg phases chained at 0.5 s and 0.7 s give three separate hit windows. No
        // particle or stun type is set here, so those fall back to the library defaults. The
        // attack-speed basis is 1.8 instead of the 1.4 used by the single hits.
        INFERNAL_AUTO_3_B = new BasicAttackAnimation(0.15F, "biped/infernal/infernal_auto_3_b", biped, new AttackAnimation.Phase[]{
                new AttackAnimation.Phase(0.0F, 0.0F, 0.4F, 0.5F, 0.5F, 0.5F, InteractionHand.OFF_HAND,
                        AttackAnimation.JointColliderPair.of(biped.legL, (new MultiOBBCollider(3, 0.4D, 0.4D, 0.4D, 0.0D, 0.2D, 0.0D)))
                ), new AttackAnimation.Phase(0.5F, 0.5F, 0.55F, 0.7F, 0.7F, 0.7F, InteractionHand.OFF_HAND,
                        AttackAnimation.JointColliderPair.of(biped.legL, (new MultiOBBCollider(3, 0.4D, 0.4D, 0.4D, 0.0D, 0.2D, 0.0D)))
                ), new AttackAnimation.Phase(0.7F, 0.7F, 0.75F, 0.9F, 1.0F, 1.0F, InteractionHand.OFF_HAND,
                        AttackAnimation.JointColliderPair.of(biped.legL, (new MultiOBBCollider(3, 0.4D, 0.4D, 0.4D, 0.0D, 0.2D, 0.0D)))
                )}).addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.4F))
                .addProperty(AnimationProperty.AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.8F);

        // Three short left-leg phases: contact at 0.05–0.1, 0.25–0.3 and 0.35–0.4 s, with the
        // whole clip ending at 0.4 s. At 0.35x damage, a base of 10 gives 3.5 per kick, or 10.5 if
        // all three land.
        INFERNAL_AUTO_3_B_CONTINUE = new BasicAttackAnimation(0.15F, "biped/infernal/infernal_auto_3_b_continue", biped, new AttackAnimation.Phase[]{
                new AttackAnimation.Phase(0.0F, 0.0F, 0.05F, 0.1F, 0.2F, 0.2F, InteractionHand.OFF_HAND, AttackAnimation.JointColliderPair.of(biped.legL, new MultiOBBCollider(3, 0.4D, 0.4D, 0.4D, 0.0D, 0.2D, 0.0D))),
                new AttackAnimation.Phase(0.2F, 0.2F, 0.25F, 0.3F, 0.3F, 0.3F, InteractionHand.OFF_HAND, AttackAnimation.JointColliderPair.of(biped.legL, new MultiOBBCollider(3, 0.4D, 0.4D, 0.4D, 0.0D, 0.2D, 0.0D))),
                new AttackAnimation.Phase(0.3F, 0.3F, 0.35F, 0.4F, 0.4F, 0.4F, InteractionHand.OFF_HAND, AttackAnimation.JointColliderPair.of(biped.legL, new MultiOBBCollider(3, 0.4D, 0.4D, 0.4D, 0.0D, 0.2D, 0.0D)))
        }).addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.35F))
                .addProperty(AnimationProperty.AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.8F);

        // A single right-leg hit with StunType.LONG, the only combo step here that stuns for
        // longer than HOLD. Its contact window runs from 0.25 to 0.6 s.
        INFERNAL_AUTO_4 = new BasicAttackAnimation(0.1F, "biped/infernal/infernal_auto_4", biped, new AttackAnimation.Phase[]{
                new AttackAnimation.Phase(0.0F, 0.0F, 0.25F, 0.6F, 0.6F, 0.6F,
                        InteractionHand.MAIN_HAND, AttackAnimation.JointColliderPair.of(biped.legR, (new MultiOBBCollider(3, 0.4D, 0.4D, 0.4D, 0.0D, 0.2D, 0.0D))))
        }).addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT)
                .addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE, StunType.LONG)
                .addProperty(AnimationProperty.AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.4F);

        // Left leg, then right leg, then the right-hand tool, in windows split at 0.25 and 0.5 s.
        // Each hit gets a collider on a different joint. Only the tool collider drops the 0.2
        // upward offset.
        INFERNAL_AUTO_4_B = new BasicAttackAnimation(0.15F, "biped/infernal/infernal_auto_4_b", biped, new AttackAnimation.Phase[]{
                new AttackAnimation.Phase(0.0F, 0.0F, 0.1F, 0.25F, 0.25F, 0.25F, InteractionHand.OFF_HAND,
                        AttackAnimation.JointColliderPair.of(biped.legL, (new MultiOBBCollider(3, 0.4D, 0.4D, 0.4D, 0.0D, 0.2D, 0.0D)))
                ), new AttackAnimation.Phase(0.25F, 0.25F, 0.35F, 0.5F, 0.5F, 0.5F, InteractionHand.MAIN_HAND,
                        AttackAnimation.JointColliderPair.of(biped.legR, (new MultiOBBCollider(3, 0.4D, 0.4D, 0.4D, 0.0D, 0.2D, 0.0D)))
                ), new AttackAnimation.Phase(0.5F, 0.5F, 0.55F, 0.7F, 0.7F, 0.7F, InteractionHand.MAIN_HAND,
                        AttackAnimation.JointColliderPair.of(biped.toolR, (new MultiOBBCollider(3, 0.4D, 0.4D, 0.4D, 0.0D, 0.0D, 0.0D)))
                )}).addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.4F))
                .addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE, StunType.HOLD)
                .addProperty(AnimationProperty.AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.8F);

        // The first phase puts a single OBB on the head, raised 0.4, with anticipation at 0.2 s;
        // the second uses the right-hand tool up to 1.0 s. Attack speed factor 0 and a constant
        // play-speed modifier keep the clip at its authored pace. The move functions pick the
        // destination on the first tick and then keep tracking the target's location and rotation,
        // but only from 0 to 0.25 s. MOVE_VERTICAL lets the root motion lift the body.
        INFERNAL_SHORYUKEN = new DashAttackAnimation(0.15F, "biped/infernal/infernal_shoryuken", biped, new AttackAnimation.Phase[]{
                new AttackAnimation.Phase(0.0F, 0.2F, 0.2F, 0.4F, 0.4F, 0.4F, InteractionHand.MAIN_HAND,
                        AttackAnimation.JointColliderPair.of(biped.head, new OBBCollider(0.4D, 0.4D, 0.4D, 0.0D, 0.4D, 0.0D))
                ), new AttackAnimation.Phase(0.4F, 0.4F, 0.4F, 0.7F, 1.0F, 1.0F, InteractionHand.MAIN_HAND,
                        AttackAnimation.JointColliderPair.of(biped.toolR, new MultiOBBCollider(3, 0.4D, 0.4D, 0.4D, 0.0D, 0.0D, 0.0D))
                )}).addProperty(AnimationProperty.AttackAnimationProperty.ATTACK_SPEED_FACTOR, 0.0F)
                .addProperty(AnimationProperty.ActionAnimationProperty.MOVE_ON_LINK, false)
                .addProperty(AnimationProperty.ActionAnimationProperty.MOVE_VERTICAL, true)
                .addProperty(AnimationProperty.ActionAnimationProperty.COORD_UPDATE_TIME, TimePairList.create(0.0F, 0.25F))
                .addProperty(AnimationProperty.ActionAnimationProperty.COORD_SET_BEGIN, MoveCoordFunctions.TRACE_DEST_LOCATION_BEGIN)
                .addProperty(AnimationProperty.ActionAnimationProperty.COORD_SET_TICK, MoveCoordFunctions.TRACE_LOCROT_TARGET)
                .addProperty(AnimationProperty.StaticAnimationProperty.PLAY_SPEED_MODIFIER, Animations.ReusableSources.CONSTANT_ONE)
                .addEvents(AnimationEvent.TimeStampedEvent.create(0.05F, (entitypatch, animation, params) -> AnimationsEvents.createAfterImage(entitypatch.getOriginal()), AnimationEvent.Side.CLIENT))
                .newTimePair(0.0F, 0.65F);

        // One right-hand hit with contact from 0.1 to 0.3 s. No properties are chained, so damage,
        // impact, stun, particle and speed are all the library defaults for a basic attack.
        INFERNAL_STRAIGHT_FLUSH = new BasicAttackAnimation(0.1F, "biped/infernal/infernal_straight_flush", biped, new AttackAnimation.Phase[]{
                new AttackAnimation.Phase(0.0F, 0.0F, 0.1F, 0.3F, 0.3F, 0.3F, InteractionHand.MAIN_HAND,
                        AttackAnimation.JointColliderPair.of(biped.toolR, (new MultiOBBCollider(3, 0.4D, 0.4D, 0.4D, 0.0D, 0.0D, 0.0D)))
                )
        });

        // One right-leg phase with a long contact window, 0.3 to 0.6 s, and recovery out to 1.0 s.
        // Damage doubles and impact is multiplied by 8, so a base impact of 2.0 becomes 16. The
        // strike cap is set to 10 targets, whatever the weapon's own cap. STOP_MOVEMENT false
        // leaves the entity's own motion running during the clip.
        INFERNAL_FULL_HOUSE = new DashAttackAnimation(0.2F, "biped/infernal/infernal_full_house", biped, new AttackAnimation.Phase[]{
                new AttackAnimation.Phase(0.0F, 0.1F, 0.3F, 0.6F, 1.0F, 1.0F, InteractionHand.MAIN_HAND,
                        AttackAnimation.JointColliderPair.of(biped.legR, (new MultiOBBCollider(3, 0.4D, 0.4D, 0.4D, 0.0D, 0.2D, 0.0D)))
                )}).addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(2.0F))
                .addProperty(AnimationProperty.AttackPhaseProperty.IMPACT_MODIFIER, ValueModifier.multiplier(8.0F))
                .addProperty(AnimationProperty.AttackPhaseProperty.MAX_STRIKES_MODIFIER, ValueModifier.setter(10.0F))
                .addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT)
                .addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE, StunType.HOLD)
                .addProperty(AnimationProperty.AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.05F)
                .addProperty(AnimationProperty.ActionAnimationProperty.MOVE_VERTICAL, true)
                .addProperty(AnimationProperty.ActionAnimationProperty.STOP_MOVEMENT, false);

        // Five phases cover 0 to 1.5 s without gaps, alternating left and right legs, with the
        // right hand at 0.8 to 1.0 s. Gravity is off for the first 0.35 s and position tracking
        // runs only from 0 to 0.25 s, so the body can rise and hang during the first kick. Each
        // hit deals 0.3x damage, a base of 10 giving 3 per hit or 15 if all five land, with 8x
        // impact and up to 10 targets per phase.
        INFERNAL_KICK13 = new BasicAttackAnimation(0.15F, "biped/infernal/infernal_kick13", biped, new AttackAnimation.Phase[]{
                new AttackAnimation.Phase(0.0F, 0.0F, 0.2F, 0.35F, 0.35F, 0.35F, InteractionHand.OFF_HAND,
                        AttackAnimation.JointColliderPair.of(biped.legL, (new MultiOBBCollider(3, 0.4D, 0.4D, 0.4D, 0.0D, 0.2D, 0.0D)))
                ), new AttackAnimation.Phase(0.35F, 0.35F, 0.35F, 0.5F, 0.5F, 0.5F, InteractionHand.MAIN_HAND,
                        AttackAnimation.JointColliderPair.of(biped.legR, (new MultiOBBCollider(3, 0.4D, 0.4D, 0.4D, 0.0D, 0.2D, 0.0D)))
                ), new AttackAnimation.Phase(0.5F, 0.5F, 0.5F, 0.8F, 0.8F, 0.8F, InteractionHand.OFF_HAND,
                        AttackAnimation.JointColliderPair.of(biped.legL, (new MultiOBBCollider(3, 0.4D, 0.4D, 0.4D, 0.0D, 0.2D, 0.0D)))
                ), new AttackAnimation.Phase(0.8F, 0.8F, 0.8F, 1.0F, 1.0F, 1.0F, InteractionHand.MAIN_HAND, AttackAnimation.JointColliderPair.of(biped.handR, (new MultiOBBCollider(3, 0.4D, 0.4D, 0.4D, 0.0D, 0.0D, 0.0D)))
                ), new AttackAnimation.Phase(1.0F, 1.0F, 1.1F, 1.5F, 1.5F, 1.5F, InteractionHand.MAIN_HAND,
                        AttackAnimation.JointColliderPair.of(biped.legR, (new MultiOBBCollider(3, 0.4D, 0.4D, 0.4D, 0.0D, 0.2D, 0.0D)))
                )
        }).addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.3F))
                .addProperty(AnimationProperty.AttackPhaseProperty.IMPACT_MODIFIER, ValueModifier.multiplier(8.0F))
                .addProperty(AnimationProperty.AttackPhaseProperty.MAX_STRIKES_MODIFIER, ValueModifier.setter(10.0F))
                .addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT)
                .addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE, StunType.HOLD)
                .addProperty(AnimationProperty.AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.6F)
                .addProperty(AnimationProperty.ActionAnimationProperty.MOVE_VERTICAL, true)
                .addProperty(AnimationProperty.ActionAnimationProperty.NO_GRAVITY_TIME, TimePairList.create(0.0F, 0.35F))
                .addProperty(AnimationProperty.ActionAnimationProperty.COORD_UPDATE_TIME, TimePairList.create(0.0F, 0.25F))
                .addProperty(AnimationProperty.ActionAnimationProperty.STOP_MOVEMENT, false);

        //PASSIVE
        INFERNAL_MAGMADOOKIE = new StaticAnimation(true, "biped/infernal/infernal_magmadookie", biped);

        //GUARD
        INFERNAL_GUARD_PARRY = new StaticAnimation(false, "biped/infernal/infernal_guard_parry", biped);
        // The true flag makes this guard pose loop for as long as it is played. The parry and
        // guard-hit clips use false, so they play once.
        INFERNAL_GUARD = new StaticAnimation(true, "biped/infernal/infernal_guard", biped);
        // Also looping, so it can stay on as a standing animation.
        INFERNAL_IDLE = new StaticAnimation(true, "biped/infernal/infernal_idle", biped);
        // Plays once and does not repeat, like the parry clip above.
        INFERNAL_GUARD_HIT = new StaticAnimation(false, "biped/infernal/infernal_guard_hit", biped);
    }
}
