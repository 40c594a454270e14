/*
 * A toggled weapon innate skill. The first server execution activates it, plays the Sanji Diable
 * animation, sets the container duration from return_duration, sets the player's DiableJambe
 * capability flag and syncs it, then registers a skill-execute listener. Executing again while
 * active cancels instead. Cancelling and removing the skill both clear and resync the flag and
 * drop the listener under the same fixed UUID. The client overrides only mirror the activated
 * state.
 */
package net.lannerix.epicfight.skill.epicsanji;

import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.fml.common.Mod;
import net.lannerix.epicfight.animations.EpicSanjiAnimations;
import net.lannerix.epicfightutilities.network.EpicFightUtilitiesModVariables;

import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.weaponinnate.WeaponInnateSkill;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.entity.eventlistener.PlayerEventListener;

@Mod.EventBusSubscriber
public class DiableJambeSkill extends WeaponInnateSkill {

    /**
     * Fixed id under which the skill-execute listener is added in executeOnServer and removed in
     * cancelOnServer and onRemoved.
     */
    private static final UUID EVENT_UUID = UUID.fromString("b44e533b-c134-11ed-bfc1-0242ac989628");
    /**
     * Read from the skill's parameters in setParams and copied into the container's duration on
     * each activation.
     */
    private int returnDuration;

    public DiableJambeSkill(Skill.Builder<? extends Skill> builder) {
        super(builder);
    }

    @Override
    public void setParams(CompoundTag parameters) {
        super.setParams(parameters);
        this.returnDuration = parameters.m_128451_("return_duration");
    }

    @Override
    public void onRemoved(SkillContainer container) {
        // Detaches the listener first, so later skill executions by this player no longer run its
        // handler once the skill is gone.
        container.getExecuter().getEventListener().removeListener(PlayerEventListener.EventType.SKILL_EXECUTE_EVENT, EVENT_UUID);
        Player player = container.getExecuter().getOriginal();
        // If the player lacks the capability, ifPresent skips the block and the flag is left as it
        // was.
        player.getCapability(EpicFightUtilitiesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.DiableJambe = false;
            capability.syncPlayerVariables(player);
        });
        super.onRemoved(container);
    }

    @Override
    public void executeOnServer(ServerPlayerPatch executer, FriendlyByteBuf args) {
        SkillContainer skillContainer = executer.getSkill(this);
        // A second execution while active works as the off switch of the toggle.
        if (skillContainer.isActivated()) {
            cancelOnServer(executer, args);
        } else {
            super.executeOnServer(executer, args);
            skillContainer.activate();
            Player player = executer.getOriginal();
            player.getCapability(EpicFightUtilitiesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
                capability.DiableJambe = true;
                capability.syncPlayerVariables(player);
            });
            executer.playAnimationSynchronized(EpicSanjiAnimations.SANJI_DIABLE, 0.0f);
            // With a return_duration of 0, the listener's first call finds no remaining duration
            // and cancels at once.
            skillContainer.setDuration(returnDuration);
            // The handler runs on each skill execution by this player, not on every tick. While
            // duration remains it calls onTick; otherwise it cancels, and that cancel also removes
            // this listener. It holds on to the container and args from this activation.
            executer.getEventListener().addEventListener(PlayerEventListener.EventType.SKILL_EXECUTE_EVENT, EVENT_UUID, event -> {
                if (skillContainer.getRemainDuration() > 0) {
                    onTick(executer);
                } else {
                    cancelOnServer(executer, args);
                }
            });
        }
    }

    @Override
    public void cancelOnServer(ServerPlayerPatch executer, FriendlyByteBuf args) {
        super.cancelOnServer(executer, args);
        SkillContainer skillContainer = executer.getSkill(this);
        // Only the deactivation and the living-motion refresh depend on the skill being active.
        // The flag reset and listener removal below run on every cancel, including one made while
        // the skill is inactive.
        if (skillContainer.isActivated()) {
            skillContainer.deactivate();
            skillContainer.setDuration(0);
            // Refreshes living motions for the held item now that the skill has ended.
            executer.modifyLivingMotionByCurrentItem(false);
        }
        Player player = executer.getOriginal();
        player.getCapability(EpicFightUtilitiesModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
            capability.DiableJambe = false;
            capability.syncPlayerVariables(player);
        });
        executer.getEventListener().removeListener(PlayerEventListener.EventType.SKILL_EXECUTE_EVENT, EVENT_UUID);

    }

    @Override
    public void executeOnClient(LocalPlayerPatch executer, FriendlyByteBuf args) {
        super.executeOnClient(executer, args);
        // The client tracks only the activated state; duration, the capability flag and the
        // listener are all handled on the server.
        executer.getSkill(this).activate();
    }

    @Override
    public void cancelOnClient(LocalPlayerPatch executer, FriendlyByteBuf args) {
        super.cancelOnClient(executer, args);
        executer.getSkill(this).deactivate();
    }

    private void onTick(ServerPlayerPatch executer) {
        if (executer.getSkill(this).getRemainDuration() > 0) {
            Player original = executer.getOriginal();
        }
    }
}
