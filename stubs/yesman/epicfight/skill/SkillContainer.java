// Stand-in for Epic Fight's SkillContainer: a player's slot for a skill, with its activation state and remaining duration (ticks).
package yesman.epicfight.skill;

import yesman.epicfight.world.capabilities.entitypatch.player.PlayerPatch;

public class SkillContainer {
    private final PlayerPatch<?> executer;
    private boolean activated;
    private int duration;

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

    public int getRemainDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
