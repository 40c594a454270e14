// Stand-in for Epic Fight's PlayerPatch: a player's skill containers (one for each skill) and event listener.
package yesman.epicfight.world.capabilities.entitypatch.player;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.player.Player;

import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.entity.eventlistener.PlayerEventListener;

public class PlayerPatch<T extends Player> extends LivingEntityPatch<T> {
    private final Map<Skill, SkillContainer> skills = new HashMap<>();
    private final PlayerEventListener eventListener = new PlayerEventListener();

    public PlayerPatch(T original) {
        super(original);
    }

    public SkillContainer getSkill(Skill skill) {
        return skills.computeIfAbsent(skill, s -> new SkillContainer(this));
    }

    public PlayerEventListener getEventListener() {
        return eventListener;
    }
}
