// Stand-in for Epic Fight's EpicFightSkills: its guard skill.
package yesman.epicfight.gameasset;

import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.guard.GuardSkill;

public class EpicFightSkills {
    public static Skill GUARD = new GuardSkill(new Skill.Builder<>());
}
