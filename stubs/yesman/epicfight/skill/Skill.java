// Stand-in for Epic Fight's Skill: built from its builder (activate type), takes its parameters from a CompoundTag,
// and is executed and cancelled on each side. The base behaviour is plain: subclasses do the work; each tick,
// an activated DURATION skill counts its container's duration down and is cancelled when it runs out.
package yesman.epicfight.skill;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;

import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;

public class Skill {
    private final ActivateType activateType;

    public Skill(Builder<? extends Skill> builder) {
        this.activateType = builder.activateType;
    }

    public ActivateType getActivateType() {
        return activateType;
    }

    /** The skill's parameters, from its data. */
    public void setParams(CompoundTag parameters) {
    }

    /** The skill was taken out of its container. */
    public void onRemoved(SkillContainer container) {
    }

    public void executeOnServer(ServerPlayerPatch executer, FriendlyByteBuf args) {
    }

    public void cancelOnServer(ServerPlayerPatch executer, FriendlyByteBuf args) {
    }

    public void executeOnClient(LocalPlayerPatch executer, FriendlyByteBuf args) {
    }

    public void cancelOnClient(LocalPlayerPatch executer, FriendlyByteBuf args) {
    }

    /** One game tick of the skill in a player's container. */
    public void updateContainer(SkillContainer container) {
        if (activateType == ActivateType.DURATION && container.isActivated() && container.getExecuter() instanceof ServerPlayerPatch executer) {
            container.setDuration(container.getRemainDuration() - 1);
            if (container.getRemainDuration() <= 0) {
                cancelOnServer(executer, null);
                container.deactivate();
            }
        }
    }

    public enum ActivateType {
        ONE_SHOT, DURATION
    }

    public static class Builder<T extends Skill> {
        private ActivateType activateType = ActivateType.ONE_SHOT;

        public Builder<T> setActivateType(ActivateType activateType) {
            this.activateType = activateType;
            return this;
        }
    }
}
