/*
 * Tests the effects behind Diable Jambe on the server. A player with the DIABLE_JAMBE effect sets
 * the target on fire when attacking. The fire effect sends three particles per tick and takes 2
 * health on every 30th tick until its 100 ticks run out. Fire on two targets is timed for each
 * target, and an attack without the effect deals 1 damage and sets no fire.
 */
package net.lannerix.epicfightutilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import host.Game;
import host.Launcher;
import net.lannerix.epicfightutilities.init.EpicFightUtilitiesModMobEffects;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;

// Diable Jambe sets the attacked on fire; the fire makes particles and hurts every 30 ticks.
class DiableJambeEffectsTest {
    static ServerLevel level;

    @BeforeAll
    static void start() {
        Game.clean();
        Launcher.start();
        level = Launcher.server.overworld();
    }

    @Test
    void attackUnderDiableJambeSetsTheTargetOnFire() {
        LivingEntity target = new LivingEntity(level);
        level.addFreshEntity(target);
        // Gives the player the effect for 200 ticks at amplifier 0, which is longer than the test
        // runs.
        Launcher.player.m_7292_(new MobEffectInstance(EpicFightUtilitiesModMobEffects.DIABLE_JAMBE.get(), 200, 0, false, true, true));

        Launcher.player.attack(target);
        MobEffectInstance fire = target.getEffect(EpicFightUtilitiesModMobEffects.DIABLE_JAMBE_FIRE.get());
        // The hit sets fire for 100 ticks at amplifier 1. The attack itself takes one point, 20
        // down to 19, before the fire does any damage.
        assertEquals(100, fire.getDuration());
        assertEquals(1, fire.getAmplifier());
        assertEquals(19, target.getHealth());

        // particlesSent is read before ticking, so only the fire's particles count: 29 ticks × 3 =
        // 87 more, and no damage in that time.
        int particles = level.particlesSent();
        tick(29);
        assertEquals(19, target.getHealth());
        assertEquals(particles + 29 * 3, level.particlesSent());
        // The 30th tick deals 2, 19 down to 17. The next 70 ticks, 100 in all, bring hits at ticks
        // 60 and 90, 17 down to 13, and the effect has ended after tick 100.
        tick(1);
        assertEquals(17, target.getHealth());
        tick(70);
        assertEquals(13, target.getHealth());
        assertFalse(target.m_21023_(EpicFightUtilitiesModMobEffects.DIABLE_JAMBE_FIRE.get()));
    }

    @Test
    void twoTargetsOnFireAtOnceAreEachHurtEvery30Ticks() {
        LivingEntity[] targets = {new LivingEntity(level), new LivingEntity(level)};
        for (LivingEntity target : targets) {
            level.addFreshEntity(target);
            // Fire is applied directly, with no attack, so both targets start at 20 health.
            target.m_7292_(new MobEffectInstance(EpicFightUtilitiesModMobEffects.DIABLE_JAMBE_FIRE.get(), 100, 1, false, true, true));
        }
        tick(29);
        assertEquals(20, targets[0].getHealth());
        assertEquals(20, targets[1].getHealth());
        // Both targets lose 2 on the same 30th tick, so one target's damage does not delay the
        // other's.
        tick(1);
        assertEquals(18, targets[0].getHealth());
        assertEquals(18, targets[1].getHealth());
    }

    @Test
    void attackWithoutDiableJambeSetsNoFire() {
        LivingEntity target = new LivingEntity(level);
        // A new player without the effect attacks a target that was never added to the level; the
        // hit still deals 1.
        new ServerPlayer(level).attack(target);
        assertEquals(19, target.getHealth());
        assertFalse(target.m_21023_(EpicFightUtilitiesModMobEffects.DIABLE_JAMBE_FIRE.get()));
    }

    static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            Launcher.tick();
        }
    }
}
