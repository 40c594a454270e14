/*
 * Defines the dual and two-handed greatsword animations as static fields and fills them in one
 * pass. buildGreatsword creates each animation on the humanoid biped armature with a resource path
 * under biped/efdg. It then chains Epic Fight settings onto each: attack speed, damage and impact
 * multipliers, stun type, movement locks and timed events. The fields stay null until
 * buildGreatsword has run, and each call replaces them with new instances.
 */
package net.lannerix.epicfight.animations;

import net.minecraft.world.InteractionHand;
import net.lannerix.epicfight.events.AnimationsEvents;

import yesman.epicfight.api.animation.property.AnimationEvent;
import yesman.epicfight.api.animation.property.AnimationProperty;
import yesman.epicfight.api.animation.types.AirSlashAnimation;
import yesman.epicfight.api.animation.types.AttackAnimation;
import yesman.epicfight.api.animation.types.BasicAttackAnimation;
import yesman.epicfight.api.animation.types.DashAttackAnimation;
import yesman.epicfight.api.animation.types.EntityState;
import yesman.epicfight.api.animation.types.MovementAnimation;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.collider.MultiOBBCollider;
import yesman.epicfight.api.utils.math.ValueModifier;
import yesman.epicfight.gameasset.Armatures;
import yesman.epicfight.gameasset.EpicFightSounds;
import yesman.epicfight.model.armature.HumanoidArmature;
import yesman.epicfight.particle.EpicFightParticles;
import yesman.epicfight.world.damagesource.StunType;

public class DualGreatswordAnimations {

    /**
     * Public mutable fields that other code reads; any read before buildGreatsword runs sees null.
     */
    public static StaticAnimation EARTHQUAKE;
    public static StaticAnimation GREAT_SWORD_DUAL_AUTO_1;
    public static StaticAnimation GREAT_SWORD_DUAL_AUTO_2;
    public static StaticAnimation GREAT_SWORD_DUAL_AUTO_3;
    public static StaticAnimation GREAT_SWORD_DUAL_AUTO_4;
    public static StaticAnimation GREAT_SWORD_DUAL_AIRSLASH;
    public static StaticAnimation GREAT_SWORD_DUAL_DASH;
    public static StaticAnimation GREATSWORD_DUAL_IDLE;
    public static StaticAnimation GREATSWORD_DUAL_RUN;
    public static StaticAnimation GREATSWORD_DUAL_WALK;
    public static StaticAnimation MONO_GREATSWORD_AUTO1;
    public static StaticAnimation MONO_GREATSWORD_AUTO2;
    public static StaticAnimation MONO_GREATSWORD_AUTO3;

    /**
     * Every animation here shares the same biped armature. The tool joints toolL and toolR decide
     * which blade's position each attack phase uses.
     */
    public static void buildGreatsword(){
        HumanoidArmature biped = Armatures.BIPED;

        // A single phase whose end is Float.MAX_VALUE, so it covers the whole clip and sweeps with
        // both blades at once. It knocks targets down and locks movement with no movement cancel.
        // At 0.1 the event runs only on the server and passes the patch's underlying entity to
        // giveImunity.
        EARTHQUAKE = (new AttackAnimation(0.15F,
                        "biped/efdg/greatsword_dual_earthquake", biped,
        new AttackAnimation.Phase(0.00F, 0.00F, 1.00F, 1.3F, 1.3F, Float.MAX_VALUE, InteractionHand.OFF_HAND,
                AttackAnimation.JointColliderPair.of(biped.toolL, null),
                AttackAnimation.JointColliderPair.of(biped.toolR, null)
        )))
                .addProperty(AnimationProperty.AttackAnimationProperty.BASIS_ATTACK_SPEED, 0.75F)
                .addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE, StunType.KNOCKDOWN)
                .addProperty(AnimationProperty.ActionAnimationProperty.CANCELABLE_MOVE, false)
                .addState(EntityState.MOVEMENT_LOCKED, true)
                .addEvents(AnimationEvent.TimeStampedEvent.create(0.1F, (entitypatch, animation, params) ->
                {AnimationsEvents.giveImunity(entitypatch.getOriginal());}, AnimationEvent.Side.SERVER));

        // Two chained phases: the first ends at 0.45 where the second begins, so the left-blade
        // swing hands straight over to the right-blade swing with no gap. The last phase's
        // Float.MAX_VALUE end keeps it open to the end of the clip. Passing null as the collider
        // gives the joint no collider of its own.
        GREAT_SWORD_DUAL_AUTO_1 = (new BasicAttackAnimation(0.25F,
                "biped/efdg/greatsword_dual_auto_1", biped,
        new AttackAnimation.Phase(0.00F,  0.00F,0.20F,0.40F,0.45F, 0.45F, InteractionHand.MAIN_HAND, AttackAnimation.JointColliderPair.of(biped.toolL, null)
        ),
                new AttackAnimation.Phase(0.45F, 0.45F,0.50F,0.70F,1.00F, Float.MAX_VALUE, InteractionHand.MAIN_HAND, AttackAnimation.JointColliderPair.of(biped.toolR, null))

        ))
                .addProperty(AnimationProperty.AttackAnimationProperty.BASIS_ATTACK_SPEED, 0.7F);

        // One phase with both blades. The 1.5 damage multiplier turns, for example, a 10-damage
        // hit into 15.
        GREAT_SWORD_DUAL_AUTO_2 = (new BasicAttackAnimation(0.2F,
                "biped/efdg/greatsword_dual_auto_2", biped,
        new AttackAnimation.Phase(0.00F, 0.00F,0.40F,0.60F,1.00F, Float.MAX_VALUE, InteractionHand.OFF_HAND, AttackAnimation.JointColliderPair.of(biped.toolL, null),
                AttackAnimation.JointColliderPair.of(biped.toolR, null)
        )))
                .addProperty(AnimationProperty.AttackAnimationProperty.BASIS_ATTACK_SPEED, 0.75F)
                .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(1.5F));

        // Mirror of the first combo step: the right blade swings first, then the left blade from
        // 0.50 onward.
        GREAT_SWORD_DUAL_AUTO_3 = (new BasicAttackAnimation(0.2F,
                "biped/efdg/greatsword_dual_auto_3", biped,
        new AttackAnimation.Phase(0.00F, 0.00F,0.20F,0.40F,0.45F, 0.50F, InteractionHand.OFF_HAND, AttackAnimation.JointColliderPair.of(biped.toolR, null)
        ),
                new AttackAnimation.Phase(0.50F, 0.50F,0.55F,0.85F,0.80F, Float.MAX_VALUE, InteractionHand.OFF_HAND, AttackAnimation.JointColliderPair.of(biped.toolL, null))

        ))
                .addProperty(AnimationProperty.AttackAnimationProperty.BASIS_ATTACK_SPEED, 0.8F);
        // Finisher with the longest blend (0.35). Contact starts at 0.70, so the hit lands late,
        // and it shares the 1.5 damage multiplier of step two.
        GREAT_SWORD_DUAL_AUTO_4 = (new BasicAttackAnimation(0.35F,
                "biped/efdg/greatsword_dual_auto_4", biped,
        new AttackAnimation.Phase(0.00F, 0.00F,0.70F,1.00F,1.00F, Float.MAX_VALUE, InteractionHand.OFF_HAND, AttackAnimation.JointColliderPair.of(biped.toolL, null),
                AttackAnimation.JointColliderPair.of(biped.toolR, null)
        )))
                .addProperty(AnimationProperty.AttackAnimationProperty.BASIS_ATTACK_SPEED, 0.7F)
                .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(1.5F));

        // Airborne attack with both blades and 1.5x damage. Disabling CANCELABLE_MOVE keeps
        // movement input from cutting the swing short.
        GREAT_SWORD_DUAL_AIRSLASH = (new AirSlashAnimation(0.2F,
                "biped/efdg/greatsword_dual_airslash", biped,
                new AttackAnimation.Phase(0.00F, 0.00F,0.25F,0.50F,1.00F, Float.MAX_VALUE, InteractionHand.OFF_HAND, AttackAnimation.JointColliderPair.of(biped.toolL, null),
                        AttackAnimation.JointColliderPair.of(biped.toolR, null)
                )))
                .addProperty(AnimationProperty.AttackAnimationProperty.BASIS_ATTACK_SPEED, 0.75F)
                .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(1.5F))
                .addProperty(AnimationProperty.ActionAnimationProperty.CANCELABLE_MOVE, false);

        // A chest-mounted MultiOBBCollider of three boxes, each sized 0.5 per axis and centred
        // 0.65 up and 0.3 back, replaces the blades as the hit box. Its anticipation time is 0.05,
        // unlike the others' zero. Damage drops to 0.2x (a 10-damage hit becomes 2) while impact
        // rises to 1.5x, with blunt particles and sound and a HOLD stun. FIXED_MOVE_DISTANCE false
        // lets the travel distance vary.
        GREAT_SWORD_DUAL_DASH = (new DashAttackAnimation(0.05F,
                "biped/efdg/greatsword_dual_dash", biped,
                new AttackAnimation.Phase(0.00F, 0.05F,0.10F,0.40F,0.40F, Float.MAX_VALUE, InteractionHand.MAIN_HAND, AttackAnimation.JointColliderPair.of(biped.chest, new MultiOBBCollider(3,0.5,0.5,0.5,0,0.65,-0.3))
                )))
                .addProperty(AnimationProperty.AttackAnimationProperty.BASIS_ATTACK_SPEED, 0.75F)
                .addProperty(AnimationProperty.AttackPhaseProperty.DAMAGE_MODIFIER, ValueModifier.multiplier(0.2F))
                .addProperty(AnimationProperty.AttackPhaseProperty.IMPACT_MODIFIER, ValueModifier.multiplier(1.5F))
                .addProperty(AnimationProperty.AttackPhaseProperty.PARTICLE, EpicFightParticles.HIT_BLUNT)
                .addProperty(AnimationProperty.AttackPhaseProperty.HIT_SOUND, EpicFightSounds.BLUNT_HIT.get())
                .addProperty(AnimationProperty.AttackPhaseProperty.STUN_TYPE, StunType.HOLD)
                .addProperty(AnimationProperty.AttackAnimationProperty.FIXED_MOVE_DISTANCE, false);

        // The true flag makes the idle pose loop.
        GREATSWORD_DUAL_IDLE = new StaticAnimation(0.1F, true, "biped/efdg/greatsword_dual_idle", biped);
        // Run and walk loop the same way, built as MovementAnimation.
        GREATSWORD_DUAL_RUN = new MovementAnimation(0.1F, true, "biped/efdg/greatsword_dual_run", biped);
        GREATSWORD_DUAL_WALK = new MovementAnimation(0.1F, true, "biped/efdg/greatsword_dual_walk", biped);

        // Short single-phase form: anticipation, contact and recovery times, then a null collider
        // on the right tool joint. The three two-handed attacks differ only in these timings and
        // their paths.
        MONO_GREATSWORD_AUTO1 = (new BasicAttackAnimation(0.1F, 0.25F, 0.6F, 1.00F, null, biped.toolR,
                "biped/efdg/greatsword_twohand_auto_1", biped))
                .addProperty(AnimationProperty.AttackAnimationProperty.BASIS_ATTACK_SPEED, 0.75F);

        MONO_GREATSWORD_AUTO2 = (new BasicAttackAnimation(0.1F, 0.25F, 0.5F, 1.00F, null, biped.toolR,
                "biped/efdg/greatsword_twohand_auto_2", biped))
                .addProperty(AnimationProperty.AttackAnimationProperty.BASIS_ATTACK_SPEED, 0.75F);

        MONO_GREATSWORD_AUTO3 = (new BasicAttackAnimation(0.1F, 0.45F, 0.65F, 1.00F, null, biped.toolR,
                "biped/efdg/greatsword_twohand_auto_3", biped))
                .addProperty(AnimationProperty.AttackAnimationProperty.BASIS_ATTACK_SPEED, 0.75F);
    }
}
