// Stand-in for Epic Fight's GuardSkill: its private maps of guard, guard-break and advanced guard motions by weapon
// category (other mods fill them by reflection), and the motion it picks for the held item when the player guards.
package yesman.epicfight.skill.guard;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;

import yesman.epicfight.skill.Skill;
import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.WeaponCategory;

public class GuardSkill extends Skill {
    private final Map<WeaponCategory, BiFunction<CapabilityItem, PlayerPatch<?>, ?>> guardMotions = new HashMap<>();
    private final Map<WeaponCategory, BiFunction<CapabilityItem, PlayerPatch<?>, ?>> guardBreakMotions = new HashMap<>();
    private final Map<WeaponCategory, BiFunction<CapabilityItem, PlayerPatch<?>, ?>> advancedGuardMotions = new HashMap<>();

    public GuardSkill(Builder<? extends Skill> builder) {
        super(builder);
    }

    public Object getGuardMotion(CapabilityItem item, PlayerPatch<?> playerpatch) {
        return motion(guardMotions, item, playerpatch);
    }

    public Object getGuardBreakMotion(CapabilityItem item, PlayerPatch<?> playerpatch) {
        return motion(guardBreakMotions, item, playerpatch);
    }

    public Object getAdvancedGuardMotion(CapabilityItem item, PlayerPatch<?> playerpatch) {
        return motion(advancedGuardMotions, item, playerpatch);
    }

    /** The motion of the item's category, or null when the category has none. */
    private static Object motion(Map<WeaponCategory, BiFunction<CapabilityItem, PlayerPatch<?>, ?>> motions, CapabilityItem item, PlayerPatch<?> playerpatch) {
        BiFunction<CapabilityItem, PlayerPatch<?>, ?> motion = motions.get(item.getWeaponCategory());
        return motion == null ? null : motion.apply(item, playerpatch);
    }
}
