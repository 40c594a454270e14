// Stand-in for Epic Fight's PassiveSkill: a skill that is always on.
package yesman.epicfight.skill.passive;

import yesman.epicfight.skill.Skill;

public class PassiveSkill extends Skill {
    public PassiveSkill(Builder<? extends Skill> builder) {
        super(builder);
    }

    public static Skill.Builder<PassiveSkill> createPassiveBuilder() {
        return new Skill.Builder<>();
    }
}
