// Stand-in for Epic Fight's WeaponInnateSkill: the special skill of a weapon.
package yesman.epicfight.skill.weaponinnate;

import yesman.epicfight.skill.Skill;

public class WeaponInnateSkill extends Skill {
    public WeaponInnateSkill(Builder<? extends Skill> builder) {
        super(builder);
    }

    public static Skill.Builder<WeaponInnateSkill> createWeaponInnateBuilder() {
        return new Skill.Builder<>();
    }
}
