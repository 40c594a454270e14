// Stand-in for Epic Fight's SkillContainer: a player's slot for a skill, with its activation state.
package yesman.epicfight.skill;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class SkillContainer {
    private final PlayerPatch<?> executer;
    private boolean activated;

    public SkillContainer(PlayerPatch<?> executer) {
        this.executer = executer;
    }

    public PlayerPatch<?> getExecuter() {
        return executer;
    }

    public boolean isActivated() {
        return activated;
    }

    public void activate() {
        activated = true;
    }

    public void deactivate() {
        activated = false;
    }
}
