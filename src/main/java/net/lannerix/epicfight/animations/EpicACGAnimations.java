/*
 * Defines a set of Epic Fight animations on the biped armature: weapon combo attacks, dash and
 * dodge attacks, special attacks, and looping idle, walk, run and jump clips. Every public static
 * field starts null and is filled only when buildACG runs, so it must run once before any field is
 * read; a second call replaces every field with new objects. Each attack is built from
 * time-ordered phases, each naming a hand and the tool joints that deal hits, then tuned with
 * chained calls for attack speed, damage, gravity and root movement. Some attacks also register
 * client-side timed events that pass the animated entity to AnimationsEvents.createAfterImage.
 */
package net.lannerix.epicfight.animations;

import net.minecraft.world.InteractionHand;
import net.lannerix.epicfight.events.AnimationsEvents;

import yesman.epicfight.api.animation.property.AnimationEvent;
import yesman.epicfight.api.animation.property.AnimationProperty.ActionAnimationProperty;
import yesman.epicfight.api.animation.property.AnimationProperty.AttackAnimationProperty;
import yesman.epicfight.api.animation.property.AnimationProperty.AttackPhaseProperty;
import yesman.epicfight.api.animation.property.AnimationProperty.StaticAnimationProperty;
import yesman.epicfight.api.animation.property.MoveCoordFunctions;
import yesman.epicfight.api.animation.types.AirSlashAnimation;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.animation.types.BasicAttackAnimation;
import yesman.epicfight.api.animation.types.DashAttackAnimation;
import yesman.epicfight.api.animation.types.EntityState;
import yesman.epicfight.api.animation.types.MovementAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.utils.TimePairList;
import yesman.epicfight.api.utils.math.ValueModifier;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.gameasset.ColliderPreset;
import yesman.epicfight.model.armature.HumanoidArmature;

/**
 * Holds the animations in mutable public static fields rather than final constants, so other code
 * reads them directly after buildACG has assigned them; nothing here stops a read that comes
 * before that call and gets null.
 */
public class EpicACGAnimations {

    /**
     * Battle scythe set: a special attack, a five-step combo, dash and dodge attacks, and looping
     * idle, run and walk clips.
     */
    public static StaticAnimation DANCE_OF_DEATH;
    public static StaticAnimation BATTLE_SCYTHE_AUTO1;
    public static StaticAnimation BATTLE_SCYTHE_AUTO2;
    public static StaticAnimation BATTLE_SCYTHE_AUTO3;
    public static StaticAnimation BATTLE_SCYTHE_AUTO4;
    public static StaticAnimation BATTLE_SCYTHE_AUTO5;
    public static StaticAnimation BATTLE_SCYTHE_DASH;
    public static StaticAnimation BATTLE_SCYTHE_DODGE_ATTACK;
    public static StaticAnimation BATTLE_SCYTHE_IDLE;
    public static StaticAnimation BATTLE_SCYTHE_RUN;
    public static StaticAnimation BATTLE_SCYTHE_WALK;

    /**
     * Dual sword set: a special attack, twelve combo steps, a dash, and looping hold, normal, run
     * and walk clips. The combo phases switch between OFF_HAND and MAIN_HAND, so both held items
     * take part.
     */
    public static StaticAnimation SKYBREAKER;
    public static StaticAnimation SAO_DUAL_SWORD_AUTO1;
    public static StaticAnimation SAO_DUAL_SWORD_AUTO2;
    public static StaticAnimation SAO_DUAL_SWORD_AUTO3;
    public static StaticAnimation SAO_DUAL_SWORD_AUTO4;
    public static StaticAnimation SAO_DUAL_SWORD_AUTO5;
    public static StaticAnimation SAO_DUAL_SWORD_AUTO6;
    public static StaticAnimation SAO_DUAL_SWORD_AUTO7;
    public static StaticAnimation SAO_DUAL_SWORD_AUTO8;
    public static StaticAnimation SAO_DUAL_SWORD_AUTO9;
    public static StaticAnimation SAO_DUAL_SWORD_AUTO10;
    public static StaticAnimation SAO_DUAL_SWORD_AUTO11;
    public static StaticAnimation SAO_DUAL_SWORD_AUTO12;
    public static StaticAnimation SAO_DUAL_SWORD_DASH;
    public static StaticAnimation SAO_DUAL_SWORD_HOLD;
    public static StaticAnimation SAO_DUAL_SWORD_NORMAL;
    public static StaticAnimation SAO_DUAL_SWORD_RUN;
    public static StaticAnimation SAO_DUAL_SWORD_WALK;

    /**
     * Five greataxe combo steps, each a single main-hand phase; this set has no idle or movement
     * clips of its own.
     */
    public static StaticAnimation SAO_GREATAXE_AUTO1;
    public static StaticAnimation SAO_GREATAXE_AUTO2;
    public static StaticAnimation SAO_GREATAXE_AUTO3;
    public static StaticAnimation SAO_GREATAXE_AUTO4;
    public static StaticAnimation SAO_GREATAXE_AUTO5;

    /**
     * Rapier set: two special attacks, five combo steps, an air attack, a dash, and looping hold,
     * run and walk clips.
     */
    public static StaticAnimation SAO_RAPIER_ELEGANT_DANCE;
    public static StaticAnimation QUICK_CUT;
    public static StaticAnimation SAO_RAPIER_AUTO1;
    public static StaticAnimation SAO_RAPIER_AUTO2;
    public static StaticAnimation SAO_RAPIER_AUTO3;
    public static StaticAnimation SAO_RAPIER_AUTO4;
    public static StaticAnimation SAO_RAPIER_AUTO5;
    public static StaticAnimation SAO_RAPIER_AIR;
    public static StaticAnimation SAO_RAPIER_DASH;
    public static StaticAnimation SAO_RAPIER_HOLD;
    public static StaticAnimation SAO_RAPIER_RUN;
    public static StaticAnimation SAO_RAPIER_WALK;

    /**
     * Jump clips, built as looping movement animations rather than plain static ones.
     */
    public static StaticAnimation SAO_JUMP;
    public static StaticAnimation SAO_JUMP_RUN;
    public static StaticAnimation SAO_JUMP_WALK;

    /**
     * Standalone looping idle clip, built as a plain StaticAnimation like the other idle and hold
     * clips.
     */
    public static StaticAnimation SR_BBB_IDLE;

    /**
     * Assigns every field in one pass. It builds new animation objects on each call and does not
     * check whether the fields are already set. No animation here refers to another field, so the
     * order of the assignments below does not matter.
     */
    public static void buildACG() {
        // Every animation shares this one armature, so each joint used below (toolR, toolL,
        // rootJoint) belongs to it.
        HumanoidArmature biped = Armatures.BIPED;
        // Five back-to-back phases on the right tool joint cover 0 to 2.0 s with no gap, each
        // ending where the next starts. Each Phase takes start, antic, preDelay, contact, recovery
        // and end times, and hits are checked from preDelay to contact. This hand-less form leaves
        // the hand to the library default, and the null collider leaves the shape to the library.
        // ATTACK_SPEED_FACTOR 0 with a constant play speed of one keeps playback fixed whatever
        // the wielder's attack speed. Gravity is off for the first 0.35 s, and position follows
        // the target's location and rotation during the first 0.25 s.
        DANCE_OF_DEATH = new AttackAnimation(0.2F, "biped/epicacg/battle_scythe_sa1", biped, new AttackAnimation.Phase[]
                {
                        new AttackAnimation.Phase(0.0F, 0.0F, 0.2F, 0.4F, 0.4F, 0.4F, biped.toolR, null),
                        new AttackAnimation.Phase(0.4F, 0.4F, 0.4F, 0.6F, 0.6F, 0.6F, biped.toolR, null),
                        new AttackAnimation.Phase(0.6F, 0.6F, 0.6F, 0.8F, 0.8F, 0.8F, biped.toolR, null),
                        new AttackAnimation.Phase(0.8F, 0.8F, 0.8F, 1.2F, 1.2F, 1.2F, biped.toolR, null),
                        new AttackAnimation.Phase(1.2F, 1.2F, 1.7F, 2.0F, 2.0F, 2.0F, biped.toolR, null)}).addProperty(AttackAnimationProperty.ATTACK_SPEED_FACTOR, 0F)
                .addProperty(ActionAnimationProperty.MOVE_ON_LINK, false)
                .addProperty(ActionAnimationProperty.NO_GRAVITY_TIME, TimePairList.create(0f, 0.35f))
                .addProperty(ActionAnimationProperty.COORD_UPDATE_TIME, TimePairList.create(0f, 0.25f))
                .addProperty(ActionAnimationProperty.COORD_SET_BEGIN, MoveCoordFunctions.TRACE_DEST_LOCATION_BEGIN)
                .addProperty(ActionAnimationProperty.COORD_SET_TICK, MoveCoordFunctions.TRACE_LOCROT_TARGET)
                .addProperty(StaticAnimationProperty.PLAY_SPEED_MODIFIER, Animations.ReusableSources.CONSTANT_ONE)
                .addEvents(
                        AnimationEvent.TimeStampedEvent.create(0.1F, (entitypatch, animation, params) -> {
                            // Client-only after-image 0.1 s into the clip. It gets the underlying
                            // entity from the patch, not the patch itself.
                            AnimationsEvents.createAfterImage(entitypatch.getOriginal());
                        }, AnimationEvent.Side.CLIENT),

                        AnimationEvent.TimeStampedEvent.create(0.3F, (entitypatch, animation, params) -> {
                            // Second after-image at 0.3 s, still within the first phase, which
                            // runs to 0.4 s.
                            AnimationsEvents.createAfterImage(entitypatch.getOriginal());
                        }, AnimationEvent.Side.CLIENT),

                        AnimationEvent.TimeStampedEvent.create(0.65F, (entitypatch, animation, params) -> {
                            // Third after-image at 0.65 s, during the third phase (0.6 to 0.8 s).
                            AnimationsEvents.createAfterImage(entitypatch.getOriginal());
                        }, AnimationEvent.Side.CLIENT),

                        AnimationEvent.TimeStampedEvent.create(0.8F, (entitypatch, animation, params) -> {
                            // Last after-image at 0.8 s, where the fourth phase begins; no event
                            // fires during the long final phase that starts at 1.2 s.
                            AnimationsEvents.createAfterImage(entitypatch.getOriginal());
                        }, AnimationEvent.Side.CLIENT)
                ).newTimePair(0.0F, 0.65F);
        // Two phases on the right tool joint, with hit windows at 0.25 to 0.45 s and 1.2 to 1.6 s.
        // The last end time is Float.MAX_VALUE, so the second phase stays open until the clip
        // itself ends. DAMAGE_MODIFIER is applied across the animation's phases: at 0.85, a hit
        // worth 10 deals 8.5. BASIS_ATTACK_SPEED 0.7 is the attack speed at which the clip plays
        // at its authored rate. Epic Fight computes the rate as 1 + (attackSpeed / basis - 1) *
        // factor, and the factor defaults to 1, so a wielder at 1.4 plays it at 2x.
        BATTLE_SCYTHE_AUTO1 = new BasicAttackAnimation(0.2F, "biped/epicacg/battle_scythe_auto1", biped, new AttackAnimation.Phase[]
                {
                        new AttackAnimation.Phase(0.0F, 0.0F, 0.25F, 0.45F, 0.45F, 0.45F, InteractionHand.MAIN_HAND, AttackAnimation.JointColliderPair.of(biped.toolR, null)),
                        new AttackAnimation.Phase(0.45F, 0.45F, 1.2F, 1.6F, 1.6F, Float.MAX_VALUE, InteractionHand.MAIN_HAND, AttackAnimation.JointColliderPair.of(biped.toolR, null))
                }).addProperty(AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.85F)).addProperty(AttackAnimationProperty.BASIS_ATTACK_SPEED, 0.7F);
        // Single open-ended phase with a hit window from 0.2 to 0.4 s and recovery at 1.0 s. It
        // sets no DAMAGE_MODIFIER, so it deals full damage, unlike steps 1 and 3.
        BATTLE_SCYTHE_AUTO2 = new BasicAttackAnimation(0.25F, "biped/epicacg/battle_scythe_auto2", biped, new AttackAnimation.Phase[]
                {
                        new AttackAnimation.Phase(0.0F, 0.0F, 0.2F, 0.4F, 1.0F, Float.MAX_VALUE, InteractionHand.MAIN_HAND, AttackAnimation.JointColliderPair.of(biped.toolR, null)),
                }).addProperty(AttackAnimationProperty.BASIS_ATTACK_SPEED, 0.7F);
        // Same shape as step 1: a 0.85 damage multiplier and an open-ended second phase, with hit
        // windows at 0.25 to 0.4 s and 1.2 to 1.5 s.
        BATTLE_SCYTHE_AUTO3 = new BasicAttackAnimation(0.2F, "biped/epicacg/battle_scythe_auto3", biped, new AttackAnimation.Phase[]
                {
                        new AttackAnimation.Phase(0.0F, 0.0F, 0.25F, 0.4F, 0.4F, 0.4F, InteractionHand.MAIN_HAND, AttackAnimation.JointColliderPair.of(biped.toolR, null)),
                        new AttackAnimation.Phase(0.4F, 0.4F, 1.2F, 1.5F, 1.5F, Float.MAX_VALUE, InteractionHand.MAIN_HAND, AttackAnimation.JointColliderPair.of(biped.toolR, null))
                }).addProperty(AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.85F)).addProperty(AttackAnimationProperty.BASIS_ATTACK_SPEED, 0.7F);
        // Shortest blend-in of the scythe combo, 0.15 s. The first hit window opens late, from
        // 0.45 to 0.7 s, and a second follows at 0.85 to 1.1 s.
        BATTLE_SCYTHE_AUTO4 = new BasicAttackAnimation(0.15F, "biped/epicacg/battle_scythe_auto4", biped, new AttackAnimation.Phase[]
                {
                        new AttackAnimation.Phase(0.0F, 0.0F, 0.45F, 0.7F, 0.7F, 0.7F, InteractionHand.MAIN_HAND, AttackAnimation.JointColliderPair.of(biped.toolR, null)),
                        new AttackAnimation.Phase(0.7F, 0.7F, 0.85F, 1.1F, 1.1F, Float.MAX_VALUE, InteractionHand.MAIN_HAND, AttackAnimation.JointColliderPair.of(biped.toolR, null))
                }).addProperty(AttackAnimationProperty.BASIS_ATTACK_SPEED, 0.7F);
        // The second phase ends at a fixed 1.5 s rather than Float.MAX_VALUE. Hit windows are 0.3
        // to 0.5 s and 1.1 to 1.5 s.
        BATTLE_SCYTHE_AUTO5 = new BasicAttackAnimation(0.2F, "biped/epicacg/battle_scythe_auto5", biped, new AttackAnimation.Phase[]
                {
                        new AttackAnimation.Phase(0.0F, 0.0F, 0.3F, 0.5F, 0.5F, 0.5F, InteractionHand.MAIN_HAND, AttackAnimation.JointColliderPair.of(biped.toolR, null)),
                        new AttackAnimation.Phase(0.5F, 0.5F, 1.1F, 1.5F, 1.5F, 1.5F, InteractionHand.MAIN_HAND, AttackAnimation.JointColliderPair.of(biped.toolR, null))
                }).addProperty(AttackAnimationProperty.BASIS_ATTACK_SPEED, 0.7F);
        // Dash attack type. Its second phase runs from 0.4 to 1.0 s, and both phases have fixed
        // end times, with hit windows at 0.2 to 0.4 s and 0.5 to 0.7 s.
        BATTLE_SCYTHE_DASH = new DashAttackAnimation(0.25F, "biped/epicacg/battle_scythe_dash", biped, new AttackAnimation.Phase[]
                {
                        new AttackAnimation.Phase(0.0F, 0.0F, 0.2F, 0.4F, 0.4F, 0.4F, InteractionHand.MAIN_HAND, AttackAnimation.JointColliderPair.of(biped.toolR, null)),
                        new AttackAnimation.Phase(0.4F, 0.4F, 0.5F, 0.7F, 1.0F, 1.0F, InteractionHand.MAIN_HAND, AttackAnimation.JointColliderPair.of(biped.toolR, null)),
                }).addProperty(AttackAnimationProperty.BASIS_ATTACK_SPEED, 0.7F);
        // Built as a plain AttackAnimation rather than a BasicAttackAnimation. Its two consecutive
        // phases span 0 to 1.2 s, with hit windows at 0.3 to 0.5 s and 0.7 to 1.2 s, and no
        // open-ended phase.
        BATTLE_SCYTHE_DODGE_ATTACK = new AttackAnimation(0.25F, "biped/epicacg/battle_scythe_dodge_attack", biped, new AttackAnimation.Phase[]
                {
                        new AttackAnimation.Phase(0.0F, 0.0F, 0.3F, 0.5F, 0.5F, 0.5F, InteractionHand.MAIN_HAND, AttackAnimation.JointColliderPair.of(biped.toolR, null)),
                        new AttackAnimation.Phase(0.5F, 0.5F, 0.7F, 1.2F, 1.2F, 1.2F, InteractionHand.MAIN_HAND, AttackAnimation.JointColliderPair.of(biped.toolR, null)),
                }).addProperty(AttackAnimationProperty.BASIS_ATTACK_SPEED, 0.7F);
        // Looping idle pose; the true argument makes the clip repeat.
        BATTLE_SCYTHE_IDLE = new StaticAnimation(true, "biped/epicacg/battle_scythe_idle", biped);
        // Run and walk cycles are looping MovementAnimations rather than plain static clips.
        BATTLE_SCYTHE_RUN = new MovementAnimation(true, "biped/epicacg/battle_scythe_run", biped);
        BATTLE_SCYTHE_WALK = new MovementAnimation(true, "biped/epicacg/battle_scythe_walk", biped);

        // Uses the single-phase constructor: blend-in 0, antic 0, preDelay 0, contact 1.3 and
        // recovery 1.3, with a null collider on the right tool joint, so hits are checked from the
        // first frame to 1.3 s. BASIS_ATTACK_SPEED 1.25 sets the attack speed at which it plays at
        // its authored rate. MOVE_VERTICAL lets its root motion move the entity up and down, and
        // MOVEMENT_LOCKED is set as a state of the animation.
        SKYBREAKER = new AttackAnimation(0.0F, 0.0F, 0.0F, 1.3F, 1.3F, null, biped.toolR, "biped/epicacg/sao_dual_sword_sa1", biped)
                .addProperty(AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.25F)
                .addProperty(ActionAnimationProperty.CANCELABLE_MOVE, false)
                .addProperty(ActionAnimationProperty.MOVE_VERTICAL, true)
                .addState(EntityState.MOVEMENT_LOCKED, true);

        // Off-hand only: the phase is tied to OFF_HAND and checks hits on the left tool joint,
        // from 0.2 to 0.5 s, after a quick 0.1 s blend-in.
        SAO_DUAL_SWORD_AUTO1 = new BasicAttackAnimation(0.1F, "biped/epicacg/sao_dual_sword_auto1", biped, new AttackAnimation.Phase[]
                        {
                                new AttackAnimation.Phase(0.0F, 0.0F, 0.2F, 0.5F, 1.0F, Float.MAX_VALUE, InteractionHand.OFF_HAND, AttackAnimation.JointColliderPair.of(biped.toolL, null))
                        })
                .addProperty(AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.0F);

        // Same one-phase off-hand shape as step 1, with the hit window moved earlier to 0.15 to
        // 0.5 s.
        SAO_DUAL_SWORD_AUTO2 = new BasicAttackAnimation(0.15F, "biped/epicacg/sao_dual_sword_auto2", biped, new AttackAnimation.Phase[]
                        {
                                new AttackAnimation.Phase(0.0F, 0.0F, 0.15F, 0.5F, 1.0F, Float.MAX_VALUE, InteractionHand.OFF_HAND, AttackAnimation.JointColliderPair.of(biped.toolL, null))
                        })
                .addProperty(AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.0F);

        // Two hands in sequence: a brief off-hand hit from 0.07 to 0.2 s, then a main-hand phase
        // on the right tool joint that stays open to the clip's end.
        SAO_DUAL_SWORD_AUTO3 = new BasicAttackAnimation(0.2F, "biped/epicacg/sao_dual_sword_auto3", biped, new AttackAnimation.Phase[]
                        {
                                new AttackAnimation.Phase(0.0F, 0.0F, 0.07F, 0.2F, 0.2F, 0.2F, InteractionHand.OFF_HAND, AttackAnimation.JointColliderPair.of(biped.toolL, null)),
                                new AttackAnimation.Phase(0.2F, 0.2F, 0.45F, 0.7F, 1.0F, Float.MAX_VALUE, InteractionHand.MAIN_HAND, AttackAnimation.JointColliderPair.of(biped.toolR, null))
                        })
                .addProperty(AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.0F);

        // Reverses step 3: the main hand strikes first, then the off hand in the open-ended second
        // phase, whose recovery runs long, to 1.9 s.
        SAO_DUAL_SWORD_AUTO4 = new BasicAttackAnimation(0.2F, "biped/epicacg/sao_dual_sword_auto4", biped, new AttackAnimation.Phase[]
                        {
                                new AttackAnimation.Phase(0.0F, 0.0F, 0.1F, 0.2F, 0.2F, 0.2F, InteractionHand.MAIN_HAND, AttackAnimation.JointColliderPair.of(biped.toolR, null)),
                                new AttackAnimation.Phase(0.2F, 0.2F, 0.15F, 0.35F, 1.9F, Float.MAX_VALUE, InteractionHand.OFF_HAND, AttackAnimation.JointColliderPair.of(biped.toolL, null))
                        })
                .addProperty(AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.0F);

        // Off-hand single phase with the longest blend-in of the early steps, 0.25 s, and a window
        // from 0.2 to 0.45 s.
        SAO_DUAL_SWORD_AUTO5 = new BasicAttackAnimation(0.25F, "biped/epicacg/sao_dual_sword_auto5", biped, new AttackAnimation.Phase[]
                        {
                                new AttackAnimation.Phase(0.0F, 0.0F, 0.2F, 0.45F, 1.0F, Float.MAX_VALUE, InteractionHand.OFF_HAND, AttackAnimation.JointColliderPair.of(biped.toolL, null))
                        })
                .addProperty(AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.0F);

        // Two JointColliderPairs in one phase check both tool joints at once, while the phase
        // itself is tied to OFF_HAND. DAMAGE_MODIFIER 1.5 turns a 10-damage hit into 15.
        SAO_DUAL_SWORD_AUTO6 = new BasicAttackAnimation(0.15F, "biped/epicacg/sao_dual_sword_auto6", biped, new AttackAnimation.Phase[]
                        {
                                new AttackAnimation.Phase(0.0F, 0.0F, 0.2F, 0.5F, 1.0F, Float.MAX_VALUE, InteractionHand.OFF_HAND, AttackAnimation.JointColliderPair.of(biped.toolL, null), AttackAnimation.JointColliderPair.of(biped.toolR, null))
                        }).addProperty(AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(1.5F))
                .addProperty(AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.0F);

        // Same two-blade shape and 1.5 multiplier as step 6, with the window opening earlier, at
        // 0.1 s.
        SAO_DUAL_SWORD_AUTO7 = new BasicAttackAnimation(0.2F, "biped/epicacg/sao_dual_sword_auto7", biped, new AttackAnimation.Phase[]
                        {
                                new AttackAnimation.Phase(0.0F, 0.0F, 0.1F, 0.5F, 1.0F, Float.MAX_VALUE, InteractionHand.OFF_HAND, AttackAnimation.JointColliderPair.of(biped.toolL, null), AttackAnimation.JointColliderPair.of(biped.toolR, null))
                        }).addProperty(AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(1.5F))
                .addProperty(AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.0F);

        // Two phases that each check both blades, first tied to the off hand, then to the main
        // hand, at 1.2x damage (10 becomes 12). Gravity is off for the first 1.0 s and position
        // updates only during the first 0.25 s. MOVE_ON_LINK false keeps root motion from applying
        // while the previous clip blends into this one.
        SAO_DUAL_SWORD_AUTO8 = new BasicAttackAnimation(0.15F, "biped/epicacg/sao_dual_sword_auto8", biped, new AttackAnimation.Phase[]
                        {
                                new AttackAnimation.Phase(0.0F, 0.0F, 0.0F, 0.2F, 0.2F, 0.2F, InteractionHand.OFF_HAND, AttackAnimation.JointColliderPair.of(biped.toolL, null), AttackAnimation.JointColliderPair.of(biped.toolR, null)),
                                new AttackAnimation.Phase(0.2F, 0.2F, 0.25F, 0.4F, 1.0F, Float.MAX_VALUE, InteractionHand.MAIN_HAND, AttackAnimation.JointColliderPair.of(biped.toolR, null), AttackAnimation.JointColliderPair.of(biped.toolL, null))
                        }).addProperty(AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(1.2F))
                .addProperty(AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.0F)
                .addProperty(ActionAnimationProperty.NO_GRAVITY_TIME, TimePairList.create(0f, 1f))
                .addProperty(ActionAnimationProperty.COORD_UPDATE_TIME, TimePairList.create(0f, 0.25f))
                .addProperty(ActionAnimationProperty.MOVE_ON_LINK, false);

        // Both blades at 1.5x damage. preDelay is 0, so the window opens at the very start and
        // closes at 0.25 s. Blend-in is 0.24 s.
        SAO_DUAL_SWORD_AUTO9 = new BasicAttackAnimation(0.24F, "biped/epicacg/sao_dual_sword_auto9", biped, new AttackAnimation.Phase[]
                        {
                                new AttackAnimation.Phase(0.0F, 0.0F, 0.0F, 0.25F, 1.0F, Float.MAX_VALUE, InteractionHand.OFF_HAND, AttackAnimation.JointColliderPair.of(biped.toolL, null), AttackAnimation.JointColliderPair.of(biped.toolR, null))
                        }).addProperty(AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(1.5F))
                .addProperty(AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.0F);

        // From this step on, the combo returns to single main-hand phases on the right tool joint
        // with no damage change; this one's window is 0.1 to 0.3 s.
        SAO_DUAL_SWORD_AUTO10 = new BasicAttackAnimation(0.2F, "biped/epicacg/sao_dual_sword_auto10", biped, new AttackAnimation.Phase[]
                        {
                                new AttackAnimation.Phase(0.0F, 0.0F, 0.1F, 0.3F, 1.0F, Float.MAX_VALUE, InteractionHand.MAIN_HAND, AttackAnimation.JointColliderPair.of(biped.toolR, null))
                        })
                .addProperty(AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.0F);

        // Tightest hit window of the dual sword combo, 0.05 to 0.15 s.
        SAO_DUAL_SWORD_AUTO11 = new BasicAttackAnimation(0.15F, "biped/epicacg/sao_dual_sword_auto11", biped, new AttackAnimation.Phase[]
                        {
                                new AttackAnimation.Phase(0.0F, 0.0F, 0.05F, 0.15F, 1.0F, Float.MAX_VALUE, InteractionHand.MAIN_HAND, AttackAnimation.JointColliderPair.of(biped.toolR, null))
                        })
                .addProperty(AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.0F);

        // Twelfth step, main hand only, with a window from 0.2 to 0.5 s and a 0.15 s blend-in.
        SAO_DUAL_SWORD_AUTO12 = new BasicAttackAnimation(0.15F, "biped/epicacg/sao_dual_sword_auto12", biped, new AttackAnimation.Phase[]
                        {
                                new AttackAnimation.Phase(0.0F, 0.0F, 0.2F, 0.5F, 1.0F, Float.MAX_VALUE, InteractionHand.MAIN_HAND, AttackAnimation.JointColliderPair.of(biped.toolR, null))
                        })
                .addProperty(AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.0F);

        // Three phases alternate main hand, off hand, main hand with the matching tool joints, and
        // only the last is open-ended. At 0.8x, a 10-damage hit deals 8. The gravity,
        // coordinate-update and MOVE_ON_LINK settings match step 8.
        SAO_DUAL_SWORD_DASH = new DashAttackAnimation(0.3F, "biped/epicacg/sao_dual_sword_dash", biped, new AttackAnimation.Phase[]
                {
                        new AttackAnimation.Phase(0.0F, 0.0F, 0.25F, 0.45F, 0.45F, 0.45F, InteractionHand.MAIN_HAND, AttackAnimation.JointColliderPair.of(biped.toolR, null)),
                        new AttackAnimation.Phase(0.44F, 0.44F, 0.75F, 0.95F, 0.95F, 0.95F, InteractionHand.OFF_HAND, AttackAnimation.JointColliderPair.of(biped.toolL, null)),
                        new AttackAnimation.Phase(0.95F, 0.95F, 0.95F, 1.1F, 1.1F, Float.MAX_VALUE, InteractionHand.MAIN_HAND, AttackAnimation.JointColliderPair.of(biped.toolR, null))
                }).addProperty(AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.8F))
                .addProperty(AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.0F)
                .addProperty(ActionAnimationProperty.NO_GRAVITY_TIME, TimePairList.create(0f, 1f))
                .addProperty(ActionAnimationProperty.COORD_UPDATE_TIME, TimePairList.create(0f, 0.25f))
                .addProperty(ActionAnimationProperty.MOVE_ON_LINK, false);

        // Looping hold pose; the next three lines build looping MovementAnimations for this
        // weapon.
        SAO_DUAL_SWORD_HOLD = new StaticAnimation(true, "biped/epicacg/sao_dual_sword_hold", biped);
        SAO_DUAL_SWORD_NORMAL = new MovementAnimation(true, "biped/epicacg/sao_dual_sword_hold_normal", biped);
        SAO_DUAL_SWORD_RUN = new MovementAnimation(true, "biped/epicacg/sao_dual_sword_hold_run", biped);
        SAO_DUAL_SWORD_WALK = new MovementAnimation(true, "biped/epicacg/sao_dual_sword_walk", biped);

        // Every greataxe step follows one pattern: a 0.3 s or 0.25 s blend-in, one main-hand phase
        // on the right tool joint left open to the end, and BASIS_ATTACK_SPEED 0.75. By the rate
        // formula above, a wielder at attack speed 0.75 plays it at the authored rate, and one at
        // 1.5 at twice that rate. This step's window is 0.2 to 0.5 s.
        SAO_GREATAXE_AUTO1 = new BasicAttackAnimation(0.3F, "biped/epicacg/sao_greataxe_auto1", biped, new AttackAnimation.Phase[]
                        {
                                new AttackAnimation.Phase(0.0F, 0.0F, 0.2F, 0.5F, 1.0F, Float.MAX_VALUE, InteractionHand.MAIN_HAND, AttackAnimation.JointColliderPair.of(biped.toolR, null))
                        })
                .addProperty(AttackAnimationProperty.BASIS_ATTACK_SPEED, 0.75F);

        // Hit window 0.25 to 0.5 s.
        SAO_GREATAXE_AUTO2 = new BasicAttackAnimation(0.3F, "biped/epicacg/sao_greataxe_auto2", biped, new AttackAnimation.Phase[]
                        {
                                new AttackAnimation.Phase(0.0F, 0.0F, 0.25F, 0.5F, 1.0F, Float.MAX_VALUE, InteractionHand.MAIN_HAND, AttackAnimation.JointColliderPair.of(biped.toolR, null))
                        })
                .addProperty(AttackAnimationProperty.BASIS_ATTACK_SPEED, 0.75F);

        // Later window, 0.5 to 0.7 s.
        SAO_GREATAXE_AUTO3 = new BasicAttackAnimation(0.3F, "biped/epicacg/sao_greataxe_auto3", biped, new AttackAnimation.Phase[]
                        {
                                new AttackAnimation.Phase(0.0F, 0.0F, 0.5F, 0.7F, 1.0F, Float.MAX_VALUE, InteractionHand.MAIN_HAND, AttackAnimation.JointColliderPair.of(biped.toolR, null))
                        })
                .addProperty(AttackAnimationProperty.BASIS_ATTACK_SPEED, 0.75F);

        // Longest window of the set, 0.3 to 1.0 s, which reaches the recovery time.
        SAO_GREATAXE_AUTO4 = new BasicAttackAnimation(0.3F, "biped/epicacg/sao_greataxe_auto4", biped, new AttackAnimation.Phase[]
                        {
                                new AttackAnimation.Phase(0.0F, 0.0F, 0.3F, 1.0F, 1.0F, Float.MAX_VALUE, InteractionHand.MAIN_HAND, AttackAnimation.JointColliderPair.of(biped.toolR, null))
                        })
                .addProperty(AttackAnimationProperty.BASIS_ATTACK_SPEED, 0.75F);

        // Shorter 0.25 s blend-in and the latest window of the set, 0.55 to 0.7 s.
        SAO_GREATAXE_AUTO5 = new BasicAttackAnimation(0.25F, "biped/epicacg/sao_greataxe_auto5", biped, new AttackAnimation.Phase[]
                        {
                                new AttackAnimation.Phase(0.0F, 0.0F, 0.55F, 0.7F, 1.0F, Float.MAX_VALUE, InteractionHand.MAIN_HAND, AttackAnimation.JointColliderPair.of(biped.toolR, null))
                        })
                .addProperty(AttackAnimationProperty.BASIS_ATTACK_SPEED, 0.75F);

        // The first phase checks the body collider preset at the root joint from 0.6 to 1.0 s, so
        // the whole body deals hits; the weapon phase on the right tool joint follows, from 1.3 to
        // 1.45 s. With BASIS 1.6 and factor 0.5, a wielder at 2.4 gets 1 + (2.4 / 1.6 - 1) * 0.5 =
        // 1.25x playback. Gravity is off for the first 1.0 s and coordinates update during the
        // first 0.25 s. It uses a different per-tick coordinate function from DANCE_OF_DEATH and
        // reads coordinates through WORLD_COORD.
        QUICK_CUT = new AttackAnimation(0.2F, "biped/epicacg/sao_rapier_sa2", biped, new AttackAnimation.Phase[]
                {
                        new AttackAnimation.Phase(0.0F, 0.0F, 0.6F, 1.0F, 1.0F, 1.0F, biped.rootJoint, ColliderPreset.BIPED_BODY_COLLIDER),
                        new AttackAnimation.Phase(1.0F, 1.0F, 1.3F, 1.45F, 1.5F, 1.5F, biped.toolR, null)
                }).addProperty(AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.6F).addProperty(AttackAnimationProperty.ATTACK_SPEED_FACTOR, 0.5F)
                .addProperty(ActionAnimationProperty.MOVE_ON_LINK, false)
                .addProperty(ActionAnimationProperty.NO_GRAVITY_TIME, TimePairList.create(0f, 1f))
                .addProperty(ActionAnimationProperty.COORD_UPDATE_TIME, TimePairList.create(0f, 0.25f))
                .addProperty(ActionAnimationProperty.COORD_SET_BEGIN, MoveCoordFunctions.TRACE_DEST_LOCATION_BEGIN)
                .addProperty(ActionAnimationProperty.COORD_SET_TICK, MoveCoordFunctions.TRACE_DEST_LOCATION)
                .addProperty(ActionAnimationProperty.COORD_GET, MoveCoordFunctions.WORLD_COORD)
                .addEvents(
                        AnimationEvent.TimeStampedEvent.create(0.25f, (entitypatch, animation, params) -> {
                            // Single client-only after-image at 0.25 s, before the body collider's
                            // hit window opens at 0.6 s.
                            AnimationsEvents.createAfterImage(entitypatch.getOriginal());
                        }, AnimationEvent.Side.CLIENT)
                ).newTimePair(0.0F, 0.65F);

        // Fixed speed like DANCE_OF_DEATH (factor 0, constant play speed of one) and follows the
        // target's location and rotation, but MOVE_VERTICAL is on and no gravity or
        // coordinate-update windows are set. It has two main-hand phases, with windows at 0.3 to
        // 0.6 s and 0.6 to 0.8 s, and the second is left open.
        SAO_RAPIER_ELEGANT_DANCE = new AttackAnimation(0.15F, "biped/epicacg/sao_rapier_elegant_dance", biped, new AttackAnimation.Phase[]
                {
                        new AttackAnimation.Phase(0.0F, 0.0F, 0.3F, 0.6F, 0.6F, 0.6F, InteractionHand.MAIN_HAND, AttackAnimation.JointColliderPair.of(biped.toolR, null)),
                        new AttackAnimation.Phase(0.6F, 0.6F, 0.6F, 0.8F, 0.8F, Float.MAX_VALUE, InteractionHand.MAIN_HAND, AttackAnimation.JointColliderPair.of(biped.toolR, null))
                }).addProperty(AttackAnimationProperty.ATTACK_SPEED_FACTOR, 0F)
                .addProperty(ActionAnimationProperty.MOVE_ON_LINK, false)
                .addProperty(ActionAnimationProperty.MOVE_VERTICAL, true)
                .addProperty(ActionAnimationProperty.COORD_SET_BEGIN, MoveCoordFunctions.TRACE_DEST_LOCATION_BEGIN)
                .addProperty(ActionAnimationProperty.COORD_SET_TICK, MoveCoordFunctions.TRACE_LOCROT_TARGET)
                .addProperty(StaticAnimationProperty.PLAY_SPEED_MODIFIER, Animations.ReusableSources.CONSTANT_ONE)
                .addEvents(
                        AnimationEvent.TimeStampedEvent.create(0.05F, (entitypatch, animation, params) -> {
                            // After-image at 0.05 s, almost at the start of the clip.
                            AnimationsEvents.createAfterImage(entitypatch.getOriginal());
                        }, AnimationEvent.Side.CLIENT)
                ).newTimePair(0.0F, 0.65F);

        // Air attack type with two main-hand phases, with windows at 0.2 to 0.3 s and 0.35 to 0.6
        // s, using the same speed settings as the rapier combo.
        SAO_RAPIER_AIR = new AirSlashAnimation(0.2F, "biped/epicacg/sao_rapier_air", biped, new AttackAnimation.Phase[]
                {
                        new AttackAnimation.Phase(0.0F, 0.0F, 0.2F, 0.3F, 0.3F, 0.3F, InteractionHand.MAIN_HAND, AttackAnimation.JointColliderPair.of(biped.toolR, null)),
                        new AttackAnimation.Phase(0.3F, 0.3F, 0.35F, 0.6F, 0.6F, Float.MAX_VALUE, InteractionHand.MAIN_HAND, AttackAnimation.JointColliderPair.of(biped.toolR, null))
                }).addProperty(AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.6F).addProperty(AttackAnimationProperty.ATTACK_SPEED_FACTOR, 0.5F);

        // Every rapier combo step uses BASIS 1.6 with factor 0.5, so attack speed moves playback
        // only half as far from 1.0 as the default factor would. At attack speed 0.8, the rate is
        // 1 + (0.5 - 1) * 0.5 = 0.75. This step's window is 0.2 to 0.4 s.
        SAO_RAPIER_AUTO1 = new BasicAttackAnimation(0.25F, "biped/epicacg/sao_rapier_auto1", biped, new AttackAnimation.Phase[]
                        {
                                new AttackAnimation.Phase(0.0F, 0.0F, 0.2F, 0.4F, 1.0F, Float.MAX_VALUE, InteractionHand.MAIN_HAND, AttackAnimation.JointColliderPair.of(biped.toolR, null))
                        })
                .addProperty(AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.6F).addProperty(AttackAnimationProperty.ATTACK_SPEED_FACTOR, 0.5F);

        // Two quick strikes: 0.05 to 0.2 s, then 0.3 to 0.6 s in an open-ended phase, after a 0.1
        // s blend-in.
        SAO_RAPIER_AUTO2 = new BasicAttackAnimation(0.1F, "biped/epicacg/sao_rapier_auto2", biped, new AttackAnimation.Phase[]
                        {
                                new AttackAnimation.Phase(0.0F, 0.0F, 0.05F, 0.2F, 0.2F, 0.2F, InteractionHand.MAIN_HAND, AttackAnimation.JointColliderPair.of(biped.toolR, null)),
                                new AttackAnimation.Phase(0.2F, 0.2F, 0.3F, 0.6F, 1.0F, Float.MAX_VALUE, InteractionHand.MAIN_HAND, AttackAnimation.JointColliderPair.of(biped.toolR, null))
                        })
                .addProperty(AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.6F).addProperty(AttackAnimationProperty.ATTACK_SPEED_FACTOR, 0.5F);

        // Very short 0.05 s blend-in, with a window from 0.1 to 0.2 s.
        SAO_RAPIER_AUTO3 = new BasicAttackAnimation(0.05F, "biped/epicacg/sao_rapier_auto3", biped, new AttackAnimation.Phase[]
                        {
                                new AttackAnimation.Phase(0.0F, 0.0F, 0.1F, 0.2F, 1.0F, Float.MAX_VALUE, InteractionHand.MAIN_HAND, AttackAnimation.JointColliderPair.of(biped.toolR, null))
                        })
                .addProperty(AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.6F).addProperty(AttackAnimationProperty.ATTACK_SPEED_FACTOR, 0.5F);

        // Two back-to-back phases; the second starts at 0.25 s, where the first ends, and is left
        // open.
        SAO_RAPIER_AUTO4 = new BasicAttackAnimation(0.15F, "biped/epicacg/sao_rapier_auto4", biped, new AttackAnimation.Phase[]
                        {
                                new AttackAnimation.Phase(0.0F, 0.0F, 0.1F, 0.25F, 0.25F, 0.25F, InteractionHand.MAIN_HAND, AttackAnimation.JointColliderPair.of(biped.toolR, null)),
                                new AttackAnimation.Phase(0.25F, 0.25F, 0.3F, 0.45F, 0.45F, Float.MAX_VALUE, InteractionHand.MAIN_HAND, AttackAnimation.JointColliderPair.of(biped.toolR, null))
                        })
                .addProperty(AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.6F).addProperty(AttackAnimationProperty.ATTACK_SPEED_FACTOR, 0.5F);

        // Single main-hand phase, with a window from 0.2 to 0.45 s.
        SAO_RAPIER_AUTO5 = new BasicAttackAnimation(0.1F, "biped/epicacg/sao_rapier_auto5", biped, new AttackAnimation.Phase[]
                        {
                                new AttackAnimation.Phase(0.0F, 0.0F, 0.2F, 0.45F, 1.0F, Float.MAX_VALUE, InteractionHand.MAIN_HAND, AttackAnimation.JointColliderPair.of(biped.toolR, null))
                        })
                .addProperty(AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.6F).addProperty(AttackAnimationProperty.ATTACK_SPEED_FACTOR, 0.5F);

        // Dash attack type: one open-ended main-hand phase with a window from 0.2 to 0.4 s.
        SAO_RAPIER_DASH = new DashAttackAnimation(0.2F, "biped/epicacg/sao_rapier_dash", biped, new AttackAnimation.Phase[]
                {
                        new AttackAnimation.Phase(0.0F, 0.0F, 0.2F, 0.4F, 1.0F, Float.MAX_VALUE, InteractionHand.MAIN_HAND, AttackAnimation.JointColliderPair.of(biped.toolR, null))
                }).addProperty(AttackAnimationProperty.BASIS_ATTACK_SPEED, 1.6F).addProperty(AttackAnimationProperty.ATTACK_SPEED_FACTOR, 0.5F);

        // Looping rapier idle, followed by looping run and walk movement clips.
        SAO_RAPIER_HOLD = new StaticAnimation(true, "biped/epicacg/sao_rapier_idle", biped);
        SAO_RAPIER_RUN = new MovementAnimation(true, "biped/epicacg/sao_rapier_run", biped);
        SAO_RAPIER_WALK = new MovementAnimation(true, "biped/epicacg/sao_rapier_walk", biped);
        // Jump clips are looping MovementAnimations on the same armature as everything else.
        SAO_JUMP = new MovementAnimation(true, "biped/epicacg/sao_jump", biped);
        SAO_JUMP_RUN = new MovementAnimation(true, "biped/epicacg/sao_jump_run", biped);
        SAO_JUMP_WALK = new MovementAnimation(true, "biped/epicacg/sao_jump_walk", biped);

        // Looping idle. This is the last field assigned, so once this line runs every field above
        // holds a value.
        SR_BBB_IDLE = new StaticAnimation(true, "biped/epicacg/sr_bbb_idle", biped);
    }
}
