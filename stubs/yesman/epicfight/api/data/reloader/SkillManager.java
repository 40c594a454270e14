// Stand-in for Epic Fight's SkillManager: the registry of built skills, by "modid:name".
package yesman.epicfight.api.data.reloader;

import java.util.HashMap;
import java.util.Map;

import yesman.epicfight.skill.Skill;

public class SkillManager {
    private static final Map<String, Skill> SKILLS = new HashMap<>();

    public static void register(String name, Skill skill) {
        SKILLS.put(name, skill);
    }

    public static Skill getSkill(String name) {
        return SKILLS.get(name);
    }
}
