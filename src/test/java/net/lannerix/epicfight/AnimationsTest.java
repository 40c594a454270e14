/*
 * Checks the mod's animations once the game is started. Each public field of the five animation
 * holder classes must be registered under the epic_fight_utilities namespace and have a dictionary
 * JSON resource, and the registry must hold no other keys in that namespace. Two guard reactions
 * must not repeat. Ticking chosen animations over a time window must produce their effects: hit
 * immunity on the server, and afterimage and flame particles on the client. All tests share the
 * game started in start and the static Launcher player.
 */
package net.lannerix.epicfight;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import host.Game;
import host.Launcher;
import net.lannerix.epicfight.animations.DualGreatswordAnimations;
import net.lannerix.epicfight.animations.EpicACGAnimations;
import net.lannerix.epicfight.animations.EpicFightAnimations;
import net.lannerix.epicfight.animations.EpicSanjiAnimations;
import net.lannerix.epicfight.animations.InfernalGainerAnimations;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.Vec3;

import yesman.epicfight.api.animation.AnimationManager;
import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.client.world.capabilites.entitypatch.player.LocalPlayerPatch;
import yesman.epicfight.particle.EpicFightParticles;
import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

// On AnimationRegistryEvent the mod's builder makes the movesets' animations; their events call AnimationsEvents.
class AnimationsTest {
    /**
     * BeforeAll runs once before any test, so Game.clean comes before Launcher.start and every
     * test works in the same started game.
     */
    @BeforeAll
    static void start() {
        Game.clean();
        Launcher.start();
    }

    @Test
    void everyAnimationIsRegisteredOnAPathTheDictionaryHolds() throws IllegalAccessException {
        int animations = 0;
        // getFields returns only public fields, including inherited ones. field.get(null) needs
        // each of them to be static, and the cast needs each to hold a StaticAnimation; otherwise
        // the test fails with an exception rather than an assertion.
        for (Class<?> type : List.of(EpicFightAnimations.class, DualGreatswordAnimations.class, EpicACGAnimations.class,
                EpicSanjiAnimations.class, InfernalGainerAnimations.class)) {
            for (Field field : type.getFields()) {
                StaticAnimation animation = (StaticAnimation) field.get(null);
                // assertSame requires the very object stored under "epic_fight_utilities:" plus
                // its path, not just an equal one. The field name is the failure message, so the
                // message shows which constant went wrong.
                assertSame(animation, AnimationManager.getAnimations().get("epic_fight_utilities:" + animation.getPath()), field.getName());
                // The first six characters, the length of "biped/", are cut from the path. For
                // example, a path "biped/x" looks for
                // assets/epic_fight_utilities/dictionary/x.json on the test classpath.
                String file = "assets/epic_fight_utilities/dictionary/" + animation.getPath().substring("biped/".length()) + ".json";
                assertNotNull(getClass().getClassLoader().getResource(file), file);
                animations++;
            }
        }
        // Across the five classes there must be exactly 98 fields. The second check counts
        // registry keys in the mod's namespace, so a registered animation with no field also
        // fails.
        assertEquals(98, animations);
        assertEquals(animations, AnimationManager.getAnimations().keySet().stream().filter(key -> key.startsWith("epic_fight_utilities:")).count());
    }

    @Test
    void guardHitReactionPlaysOnce() {
        assertFalse(InfernalGainerAnimations.INFERNAL_GUARD_HIT.isRepeat());
    }

    @Test
    void parryReactionPlaysOnce() {
        assertFalse(InfernalGainerAnimations.INFERNAL_GUARD_PARRY.isRepeat());
    }

    @Test
    void earthquakeGivesImmunityOnTheServerUntilItWearsOff() {
        ServerLevel level = Launcher.server.overworld();
        LivingEntity target = new LivingEntity(level);
        level.addFreshEntity(target);
        // Ticks EARTHQUAKE on a bare patch of the target over the window 0.0 to 1.3, which is what
        // gives the target its immunity.
        DualGreatswordAnimations.EARTHQUAKE.tick(new LivingEntityPatch<>(target), 0.0F, 1.3F);

        // While the immunity is active the attack leaves the target at 20 health.
        Launcher.player.attack(target);
        assertEquals(20, target.getHealth());
        // After 24 server ticks the immunity has worn off, so the same attack now takes one point,
        // 20 down to 19.
        for (int i = 0; i < 24; i++) {
            Launcher.tick();
        }
        Launcher.player.attack(target);
        assertEquals(19, target.getHealth());
    }

    @Test
    void clientEventsDrawAfterImagesAndDiablesFire() {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        player.setPos(new Vec3(5, 64, -2));
        ClientLevel level = (ClientLevel) player.m_9236_();
        LocalPlayerPatch patch = new LocalPlayerPatch(player);

        // The window 0.0 to 2.0 of DANCE_OF_DEATH must add exactly four white afterimages, all at
        // the player's position.
        EpicACGAnimations.DANCE_OF_DEATH.tick(patch, 0.0F, 2.0F);
        assertEquals(List.of(player.position(), player.position(), player.position(), player.position()),
                level.particlesAdded(EpicFightParticles.WHITE_AFTERIMAGE.get()));

        EpicSanjiAnimations.SANJI_DIABLE.tick(patch, 0.0F, 1.0F);
        // particlesAdded is filtered by particle type, so the afterimages above are not counted
        // here.
        List<Vec3> flames = level.particlesAdded(ParticleTypes.f_123744_);
        // 5 × 40 = 200 flames. Each lies at horizontal distance 3 from the player's x = 5, z = -2,
        // so the flames form circles of radius 3 around the player at any height.
        assertEquals(5 * 40, flames.size());
        flames.forEach(flame -> assertEquals(3.0, Math.hypot(flame.x() - 5, flame.z() + 2), 1e-9));

        // The later window 1.0 to 3.0 adds 100 flames. The list read earlier grows to 300, so the
        // new flames sit at indexes 200 to 299.
        EpicSanjiAnimations.SANJI_DIABLE.tick(patch, 1.0F, 3.0F);
        assertEquals(5 * 40 + 100, flames.size());
        // Each of the new flames lies on a sphere of radius 3 centred one block above the player's
        // feet, at (5, 65, -2).
        flames.subList(200, 300).forEach(flame -> assertEquals(3.0, Math.sqrt(Math.pow(flame.x() - 5, 2) + Math.pow(flame.y() - 65, 2) + Math.pow(flame.z() + 2, 2)), 1e-9));
    }
}
