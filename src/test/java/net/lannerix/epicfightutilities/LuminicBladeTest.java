/*
 * Tests the luminic blade. Using the item on the server spawns one blade entity with the item,
 * rendered by ThrownItemRenderer. The blade flies with no gravity at a constant speed and is
 * removed on its 25th tick. On the client, using the item spawns nothing, and a blade shot
 * directly there is still present after 30 ticks.
 */
package net.lannerix.epicfightutilities;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import host.Game;
import host.Launcher;
import net.lannerix.epicfightutilities.entity.LuminicBladeBaseEntity;
import net.lannerix.epicfightutilities.init.EpicFightUtilitiesModEntities;
import net.lannerix.epicfightutilities.init.EpicFightUtilitiesModItems;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.client.renderer.entity.ThrownItemRenderer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

// The luminic blade item launches the projectile; it flies without gravity and is gone after 25 ticks.
class LuminicBladeTest {
    @BeforeAll
    static void start() {
        Game.clean();
        Launcher.start();
    }

    @Test
    void usingTheItemLaunchesABladeThatFliesWithoutGravityFor25Ticks() {
        ServerLevel level = Launcher.server.overworld();
        ItemStack stack = new ItemStack(EpicFightUtilitiesModItems.EXECUTE_LUMINIC_BLADE.get());
        Launcher.player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        // A yaw of -90 faces +x, so the launch speed shows up in the x part of the motion.
        Launcher.player.setRot(-90, 0);

        // use must hand back the held stack itself as its result.
        assertEquals(stack, stack.getItem().use(level, Launcher.player, InteractionHand.MAIN_HAND).getObject());
        List<LuminicBladeBaseEntity> blades = blades(level);
        assertEquals(1, blades.size());
        LuminicBladeBaseEntity blade = blades.get(0);
        assertEquals(EpicFightUtilitiesModItems.EXECUTE_LUMINIC_BLADE.get(), blade.getItem().getItem());
        // The renderer map is built fresh and looked up by the blade's entity type.
        assertInstanceOf(ThrownItemRenderer.class, EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context()).get(EpicFightUtilitiesModEntities.LUMINIC_BLADE_BASE.get()));

        // On the first tick the blade has no gravity and an x speed above 1.9.
        Launcher.tick();
        assertTrue(blade.isNoGravity());
        Vec3 motion = blade.getDeltaMovement();
        assertTrue(motion.x() > 1.9, motion.toString());
        // Ticks 2 to 24 are 23 more ticks, 24 in all. The motion stays the same as on the first
        // tick, and the blade is still the only one in the level.
        for (int tick = 2; tick < 25; tick++) {
            Launcher.tick();
        }
        assertEquals(motion, blade.getDeltaMovement());
        assertEquals(List.of(blade), blades(level));
        // The 25th tick removes the blade.
        Launcher.tick();
        assertTrue(blade.isRemoved());
        assertEquals(List.of(), blades(level));
    }

    @Test
    void onTheClientTheItemLaunchesNothingAndABladeIsNotDiscarded() {
        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        Level level = player.m_9236_();
        // On the client level, using the item launches nothing.
        EpicFightUtilitiesModItems.EXECUTE_LUMINIC_BLADE.get().use(level, player, InteractionHand.MAIN_HAND);
        assertEquals(List.of(), blades(level));

        // The blade is shot directly on the client level and ticked 30 times, past the server
        // lifetime of 25, and it is still not removed.
        LuminicBladeBaseEntity blade = LuminicBladeBaseEntity.shoot(level, player);
        for (int tick = 0; tick < 30; tick++) {
            level.tick();
        }
        assertFalse(blade.isRemoved());
    }

    static List<LuminicBladeBaseEntity> blades(Level level) {
        // Scans every entity in the level and keeps only blades, in the order the level returns
        // them.
        return level.getAllEntities().stream().filter(LuminicBladeBaseEntity.class::isInstance).map(LuminicBladeBaseEntity.class::cast).toList();
    }
}
