// Stand-in for Epic Fight's PlayerPatch: a player's skill containers (one for each skill) and event listener;
// each game tick, each skill updates its container.
package yesman.epicfight.world.capabilities.entitypatch.player;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.player.Player;

import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;
import yesman.epicfight.world.entity.eventlistener.PlayerEventListener;

public class PlayerPatch<T extends Player> extends LivingEntityPatch<T> {
    private final Map<Skill, SkillContainer> skills = new HashMap<>();
    private final PlayerEventListener eventListener = new PlayerEventListener();
    private static final List<PlayerPatch<?>> PATCHES = new ArrayList<>();

    public PlayerPatch(T original) {
        super(original);
        PATCHES.add(this);
    }

    /** One game tick of every player's patch: each skill updates its container. */
    public static void tickAll() {
        for (PlayerPatch<?> patch : new ArrayList<>(PATCHES)) {
            new HashMap<>(patch.skills).forEach(Skill::updateContainer);
        }
    }

    public SkillContainer getSkill(Skill skill) {
        return skills.computeIfAbsent(skill, s -> new SkillContainer(this));
    }

    public PlayerEventListener getEventListener() {
        return eventListener;
    }
}
