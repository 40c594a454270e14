/*
 * Starts the game while capturing everything it prints, then asks Epic Fight's GUARD skill for the
 * guard, guard-break and advanced guard motions of items built from the mod's weapon categories.
 * It also checks the icon item of four categories, and uses the captured output to check that each
 * of four guard groups was logged exactly once. Items come from the item helper with a fixed
 * style, and the player patch wraps Launcher.player.
 */
package net.lannerix.epicfight;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import host.Game;
import host.Launcher;
import net.lannerix.epicfight.world.capabilities.item.UtilitiesWeaponCategories;
import net.lannerix.epicfightutilities.init.EpicFightUtilitiesModItems;
import net.minecraft.core.registries.BuiltInRegistries;

import yesman.epicfight.api.animation.types.StaticAnimation;
import yesman.epicfight.api.client.forgeevent.WeaponCategoryIconRegisterEvent;
import yesman.epicfight.gameasset.Animations;
import yesman.epicfight.gameasset.EpicFightSkills;
import yesman.epicfight.skill.guard.GuardSkill;
import yesman.epicfight.world.capabilities.entitypatch.player.ServerPlayerPatch;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.CapabilityItem.Styles;

// After RegisterEvent, Epic Fight's guard skill holds the motions of the mod's categories; each category has its icon.
class GuardsTest {
    /**
     * Holds all output printed during Launcher.start; eachGuardIsAppliedOnceOverTheRegisterEvents
     * counts log messages in it.
     */
    static String started;
    static GuardSkill guard;
    static ServerPlayerPatch player;

    @BeforeAll
    static void start() {
        Game.clean();
        started = Game.printed(Launcher::start);
        // If GUARD is not a GuardSkill, the cast throws here and every test in the class fails.
        guard = (GuardSkill) EpicFightSkills.GUARD;
        player = new ServerPlayerPatch(Launcher.player);
    }

    @Test
    void guardSkillHoldsEachGuardsMotionsAndIconsAreSet() {
        // With the one-hand style, a katana guards with the uchigatana hit, is broken with the
        // common neutralized motion, and has a one-element advanced guard array.
        CapabilityItem katana = item(UtilitiesWeaponCategories.EFU_KATANA, Styles.ONE_HAND);
        assertSame(Animations.UCHIGATANA_GUARD_HIT, guard.getGuardMotion(katana, player));
        assertSame(Animations.BIPED_COMMON_NEUTRALIZED, guard.getGuardBreakMotion(katana, player));
        // getAdvancedGuardMotion is cast to StaticAnimation[] and compared by content, so order
        // and length must match exactly.
        assertArrayEquals(new StaticAnimation[] {Animations.SWORD_GUARD_HIT}, (StaticAnimation[]) guard.getAdvancedGuardMotion(katana, player));
        CapabilityItem tachiSlot = item(UtilitiesWeaponCategories.EFU_TACHI_SLOT, Styles.ONE_HAND);
        assertSame(Animations.LONGSWORD_GUARD_HIT, guard.getGuardMotion(tachiSlot, player));
        assertArrayEquals(new StaticAnimation[] {Animations.LONGSWORD_GUARD_HIT}, (StaticAnimation[]) guard.getAdvancedGuardMotion(tachiSlot, player));
        CapabilityItem greataxe = item(UtilitiesWeaponCategories.EFU_SAO_GREATAXE, Styles.ONE_HAND);
        assertSame(Animations.GREATSWORD_GUARD_BREAK, guard.getGuardBreakMotion(greataxe, player));
        // The greataxe breaks like a greatsword but has no advanced guard motion at all, so null
        // is expected, not an empty array.
        assertNull(guard.getAdvancedGuardMotion(greataxe, player));
        assertSame(Animations.GREATSWORD_GUARD_BREAK, guard.getGuardBreakMotion(item(UtilitiesWeaponCategories.EFU_DUAL_GREATSWORD, Styles.ONE_HAND), player));

        // The icons are compared by item identity against the mod's registered example items.
        assertSame(EpicFightUtilitiesModItems.EXAMPLEAXE.get(), WeaponCategoryIconRegisterEvent.getIcon(UtilitiesWeaponCategories.EFU_AXE).getItem());
        assertSame(EpicFightUtilitiesModItems.EXAMPLE_TACHI.get(), WeaponCategoryIconRegisterEvent.getIcon(UtilitiesWeaponCategories.EFU_TACHI_SLOT).getItem());
        assertSame(EpicFightUtilitiesModItems.EXAMPLE_SCYTHE.get(), WeaponCategoryIconRegisterEvent.getIcon(UtilitiesWeaponCategories.EFU_BATTLE_SCYTHE).getItem());
        assertSame(EpicFightUtilitiesModItems.EXAMPLE_GREATSWORD_2.get(), WeaponCategoryIconRegisterEvent.getIcon(UtilitiesWeaponCategories.EFU_DUAL_GREATSWORD).getItem());
    }

    @Test
    void twoHandStyleChoosesItsOwnMotion() {
        // The style alone changes the result: a dual sword held two-handed uses the dual-sword
        // guard hit and held one-handed uses the sword guard hit. A spear slot held one-handed has
        // no guard motion, so null is expected.
        assertSame(Animations.SWORD_DUAL_GUARD_HIT, guard.getGuardMotion(item(UtilitiesWeaponCategories.EFU_SAO_DUAL_SWORD, Styles.TWO_HAND), player));
        assertSame(Animations.SWORD_GUARD_HIT, guard.getGuardMotion(item(UtilitiesWeaponCategories.EFU_SAO_DUAL_SWORD, Styles.ONE_HAND), player));
        assertSame(Animations.SWORD_DUAL_GUARD_HIT, guard.getGuardMotion(item(UtilitiesWeaponCategories.EFU_DUAL_GREATSWORD, Styles.TWO_HAND), player));
        assertSame(Animations.GREATSWORD_GUARD_HIT, guard.getGuardMotion(item(UtilitiesWeaponCategories.EFU_DUAL_GREATSWORD, Styles.ONE_HAND), player));
        assertSame(Animations.SPEAR_GUARD_HIT, guard.getGuardMotion(item(UtilitiesWeaponCategories.EFU_SPEAR_SLOT, Styles.TWO_HAND), player));
        assertNull(guard.getGuardMotion(item(UtilitiesWeaponCategories.EFU_SPEAR_SLOT, Styles.ONE_HAND), player));
    }

    @Test
    void eachGuardIsAppliedOnceOverTheRegisterEvents() {
        // Makes sure the registries were filled before the log is counted.
        assertTrue(BuiltInRegistries.REGISTRIES.size() > 1);
        for (String guard : new String[] {"EF", "EFU", "ACG", "DGS"}) {
            // The limit -1 keeps trailing empty pieces, so the number of pieces minus one equals
            // the number of matches even when a message ends the output; for example, one match
            // gives two pieces. The bracket is escaped for the regex, and the group names are
            // inserted unescaped.
            assertEquals(1, started.split("Se aplico la Skill 'Guard' sobre \\[" + guard + "]", -1).length - 1, guard);
        }
    }

    /**
     * The style provider ignores the patch it is given and always returns the chosen style, so one
     * category can be tested under both styles.
     */
    static CapabilityItem item(UtilitiesWeaponCategories category, Styles style) {
        return CapabilityItem.builder().category(category).styleProvider(entitypatch -> style).build();
    }
}
