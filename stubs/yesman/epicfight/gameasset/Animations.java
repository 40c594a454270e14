// Stand-in for Epic Fight's Animations: its own guard motions that the mod's guards use, and its reusable sources.
package yesman.epicfight.gameasset;

import yesman.epicfight.api.animation.types.StaticAnimation;

public class Animations {
    /**
     * Built at class load here; Epic Fight builds these during its animation registration.
     */
    public static final StaticAnimation SWORD_GUARD_HIT = new StaticAnimation(false, "biped/skill/sword_guard_hit", Armatures.BIPED);
    public static final StaticAnimation SWORD_DUAL_GUARD_HIT = new StaticAnimation(false, "biped/skill/sword_dual_guard_hit", Armatures.BIPED);
    public static final StaticAnimation GREATSWORD_GUARD_HIT = new StaticAnimation(false, "biped/skill/greatsword_guard_hit", Armatures.BIPED);
    public static final StaticAnimation GREATSWORD_GUARD_BREAK = new StaticAnimation(false, "biped/skill/greatsword_guard_break", Armatures.BIPED);
    public static final StaticAnimation UCHIGATANA_GUARD_HIT = new StaticAnimation(false, "biped/skill/uchigatana_guard_hit", Armatures.BIPED);
    public static final StaticAnimation LONGSWORD_GUARD_HIT = new StaticAnimation(false, "biped/skill/longsword_guard_hit", Armatures.BIPED);
    public static final StaticAnimation SPEAR_GUARD_HIT = new StaticAnimation(false, "biped/skill/spear_guard_hit", Armatures.BIPED);
    public static final StaticAnimation BIPED_COMMON_NEUTRALIZED = new StaticAnimation(false, "biped/skill/biped_common_neutralized", Armatures.BIPED);

    /**
     * CONSTANT_ONE is a plain Float here, not a speed modifier.
     */
    public static class ReusableSources {
        /** A play speed that stays 1, whatever the attack speed. */
        public static final Float CONSTANT_ONE = 1.0F;
    }
}
