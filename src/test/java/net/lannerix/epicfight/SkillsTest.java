/*
 * Tests the diablejambe skill, taken from SkillManager after the game starts, with its
 * return_duration parameter set to 2 once for the whole class. The tests cover how the skill is
 * built, server-side activation that ends after its ticks, a second use that turns it off,
 * removal, and client activation. Activation is checked in three places that must agree: the
 * SkillContainer, the mod's player variable on both the server player and the client player, and
 * an event listener registered under a fixed UUID.
 */
package net.lannerix.epicfight;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import host.Game;
import host.Launcher;
import net.lannerix.epicfight.animations.EpicSanjiAnimations;
import net.lannerix.epicfight.skill.epicsanji.ConquerorHakiData;
import net.lannerix.epicfight.skill.epicsanji.DiableJambeData;
import net.lannerix.epicfight.skill.epicsanji.DiableJambeSkill;
import net.lannerix.epicfightutilities.network.EpicFightUtilitiesModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;

import yesman.epicfight.api.data.reloader.SkillManager;
import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;
import yesman.epicfight.skill.Skill;
import yesman.epicfight.skill.SkillContainer;
import yesman.epicfight.skill.passive.PassiveSkill;
import yesman.epicfight.skill.weaponinnate.WeaponInnateSkill;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.entity.eventlistener.PlayerEventListener;
import yesman.epicfight.world.entity.eventlistener.PlayerEventListener.EventType;

// SkillBuildEvent builds Diable Jambe (weapon innate, duration) and Sanji's Conqueror Haki (passive).
class SkillsTest {
    /**
     * The id under which the skill's SKILL_EXECUTE_EVENT listener is registered; the tests look
     * for the listener by this id.
     */
    static final UUID DIABLE_JAMBE_EVENT = UUID.fromString("b44e533b-c134-11ed-bfc1-0242ac989628");
    static Skill diableJambe;

    @BeforeAll
    static void start() {
        Game.clean();
        Launcher.start();
        diableJambe = SkillManager.getSkill("epic_fight_utilities:diablejambe");
        CompoundTag parameters = new CompoundTag();
        // Every test sees this duration of 2, because it is set once in BeforeAll.
        parameters.m_128405_("return_duration", 2);
        diableJambe.setParams(parameters);
    }

    @Test
    void buildsDiableJambeAndConquerorHaki() {
        assertSame(DiableJambeData.DIABLEJAMBE, diableJambe);
        assertInstanceOf(DiableJambeSkill.class, diableJambe);
        assertInstanceOf(WeaponInnateSkill.class, diableJambe);
        assertEquals(Skill.ActivateType.DURATION, diableJambe.getActivateType());
        assertSame(ConquerorHakiData.SANJI_CONQUEROR_HAKI, SkillManager.getSkill("epic_fight_utilities:sanji_conqueror_haki"));
        assertInstanceOf(PassiveSkill.class, ConquerorHakiData.SANJI_CONQUEROR_HAKI);
    }

    @Test
    void diableJambeOnTheServerLastsItsDurationInTicksThenCancels() {
        ServerPlayerPatch patch = new ServerPlayerPatch(Launcher.player);
        SkillContainer container = patch.getSkill(diableJambe);
        PlayerEventListener listener = patch.getEventListener();

        // The second argument is null in every call in this class.
        diableJambe.executeOnServer(patch, null);
        assertTrue(container.isActivated());
        assertVariable(true);
        // Executing plays exactly one animation, SANJI_DIABLE.
        assertEquals(List.of(EpicSanjiAnimations.SANJI_DIABLE), patch.getPlayedAnimations());
        // Three execute events are fired while the skill is active, and it still ends on the
        // second tick, so these events do not lengthen it.
        for (int i = 0; i < 3; i++) {
            listener.triggerEvents(EventType.SKILL_EXECUTE_EVENT, null);
        }
        // With a duration of 2, the skill is still active after the first tick and off after the
        // second, and the variable and listener are cleared when it ends.
        Launcher.tick();
        assertTrue(container.isActivated());
        Launcher.tick();
        assertFalse(container.isActivated());
        assertVariable(false);
        assertFalse(listener.hasListener(EventType.SKILL_EXECUTE_EVENT, DIABLE_JAMBE_EVENT));
    }

    @Test
    void twoPlayersEachLastTheirOwnDuration() {
        ServerPlayerPatch first = new ServerPlayerPatch(Launcher.player);
        // The second player starts one tick later and so ends one tick later: after two ticks the
        // first is off while the second is still on.
        ServerPlayerPatch second = new ServerPlayerPatch(new ServerPlayer(Launcher.server.overworld()));
        diableJambe.executeOnServer(first, null);
        Launcher.tick();
        diableJambe.executeOnServer(second, null);
        Launcher.tick();
        assertFalse(first.getSkill(diableJambe).isActivated());
        assertTrue(second.getSkill(diableJambe).isActivated());
        Launcher.tick();
        assertFalse(second.getSkill(diableJambe).isActivated());
    }

    @Test
    void usingDiableJambeAgainTurnsItOff() {
        ServerPlayerPatch patch = new ServerPlayerPatch(Launcher.player);
        diableJambe.executeOnServer(patch, null);
        // A second execute while the skill is active turns it off at once, with no tick, and
        // removes its listener.
        diableJambe.executeOnServer(patch, null);
        assertFalse(patch.getSkill(diableJambe).isActivated());
        assertVariable(false);
        assertFalse(patch.getEventListener().hasListener(EventType.SKILL_EXECUTE_EVENT, DIABLE_JAMBE_EVENT));
    }

    @Test
    void removingDiableJambeClearsItsVariableAndListener() {
        ServerPlayerPatch patch = new ServerPlayerPatch(Launcher.player);
        diableJambe.executeOnServer(patch, null);
        assertTrue(patch.getEventListener().hasListener(EventType.SKILL_EXECUTE_EVENT, DIABLE_JAMBE_EVENT));

        // onRemoved alone, with no cancel, must reset the variable and drop the listener.
        diableJambe.onRemoved(patch.getSkill(diableJambe));
        assertVariable(false);
        assertFalse(patch.getEventListener().hasListener(EventType.SKILL_EXECUTE_EVENT, DIABLE_JAMBE_EVENT));
    }

    @Test
    void diableJambeOnTheClientActivatesThenDeactivates() {
        // On the client, executeOnClient and cancelOnClient switch the activation on and off
        // directly, with no ticks.
        LocalPlayerPatch patch = new LocalPlayerPatch(Minecraft.m_91087_().f_91074_);
        diableJambe.executeOnClient(patch, null);
        assertTrue(patch.getSkill(diableJambe).isActivated());
        diableJambe.cancelOnClient(patch, null);
        assertFalse(patch.getSkill(diableJambe).isActivated());
    }

    /** The player's DiableJambe variable, on the server and on its client copy. */
    static void assertVariable(boolean value) {
        // If the capability is missing, orElse(null) makes the field read throw, which fails the
        // test. Both players are checked, so the value must already have reached the client copy
        // when this runs.
        for (Entity player : new Entity[] {Launcher.player, Minecraft.m_91087_().f_91074_}) {
            assertEquals(value, player.getCapability(EpicFightUtilitiesModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(null).DiableJambe);
        }
    }
}
