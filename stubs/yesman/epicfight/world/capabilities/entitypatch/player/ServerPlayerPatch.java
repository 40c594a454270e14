// Stand-in for Epic Fight's ServerPlayerPatch: the server's patch of a player. Playback is left out:
// it records the animations it plays.
package yesman.epicfight.world.capabilities.entitypatch.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.server.level.ServerPlayer;

import yesman.epicfight.api.animation.types.StaticAnimation;

public class ServerPlayerPatch extends PlayerPatch<ServerPlayer> {
    private final List<StaticAnimation> playedAnimations = new ArrayList<>();

    public ServerPlayerPatch(ServerPlayer original) {
        super(original);
    }

    /** Plays the animation here and on the clients that see the player. */
    public void playAnimationSynchronized(StaticAnimation animation, float transitionTimeModifier) {
        playedAnimations.add(animation);
    }

    public List<StaticAnimation> getPlayedAnimations() {
        return playedAnimations;
    }

    /** Sets the living motions (idle, walk...) of the held item again (plain: motions are left out). */
    public void modifyLivingMotionByCurrentItem(boolean checkOldAnimations) {
    }
}
