/*
 * Checks that each constant of UtilitiesWeaponCategories, applied to a sample item, gives a
 * builder whose built capability reports the expected Epic Fight category. It also checks that the
 * universal ordinals of both category enums, taken together, never repeat.
 */
package net.lannerix.epicfight;

import static net.lannerix.epicfight.world.capabilities.item.UtilitiesWeaponCategories.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import host.Game;
import host.Launcher;
import net.lannerix.epicfight.world.capabilities.item.UtilitiesWeaponCategories;
import net.lannerix.epicfightutilities.init.EpicFightUtilitiesModItems;
import net.minecraft.world.item.Item;

import yesman.epicfight.world.capabilities.item.CapabilityItem.WeaponCategories;

// Each UtilitiesWeaponCategories value gives the builder of the Epic Fight category it is mapped to.
class WeaponCategoriesTest {
    @BeforeAll
    static void start() {
        Game.clean();
        Launcher.start();
    }

    @Test
    void eachCategoryGivesTheBuilderOfItsMappedCategory() {
        // The lists hold 2 + 4 + 3 + 4 + 4 + 2 + 2 + 2 = 23 constants, and the check below needs
        // the enum to have exactly that many.
        Map<WeaponCategories, List<UtilitiesWeaponCategories>> mapped = Map.of(
                WeaponCategories.FIST, List.of(EFU_SANJI, EFU_INFERNAL_GAINER),
                WeaponCategories.GREATSWORD, List.of(EFU_DUAL_GREATSWORD, EFU_SAO_GREATAXE, EFU_GREATSWORD, EFU_GREATSWORD_SLOT),
                WeaponCategories.UCHIGATANA, List.of(EFU_YAMATO, EFU_KATANA, EFU_SPECIAL_SLOT),
                WeaponCategories.TACHI, List.of(EFU_BATTLE_SCYTHE, EFU_SAO_RAPIER, EFU_TACHI, EFU_TACHI_SLOT),
                WeaponCategories.SWORD, List.of(EFU_SAO_DUAL_SWORD, EFU_AXE, EFU_SWORD, EFU_SWORD_SLOT),
                WeaponCategories.SPEAR, List.of(EFU_SPEAR, EFU_SPEAR_SLOT),
                WeaponCategories.DAGGER, List.of(EFU_DAGGER, EFU_DAGGER_SLOT),
                WeaponCategories.LONGSWORD, List.of(EFU_LONGSWORD, EFU_LONGSWORD_SLOT));
        // The same item is used for every category, so only the category changes the result.
        Item item = EpicFightUtilitiesModItems.EXAMPLE_SANJI.get();
        mapped.forEach((epicFight, categories) -> categories.forEach(category ->
                assertEquals(epicFight, category.apply(item).build().getWeaponCategory(), category.name())));
        assertEquals(UtilitiesWeaponCategories.values().length, mapped.values().stream().mapToInt(List::size).sum());
    }

    @Test
    void eachCategoryHasItsOwnUniversalOrdinal() {
        // The distinct count equals the total number of constants only when no two constants in
        // the two enums share a universal ordinal.
        assertEquals(WeaponCategories.values().length + UtilitiesWeaponCategories.values().length, Stream.of(WeaponCategories.values(), UtilitiesWeaponCategories.values())
                .flatMap(Stream::of).mapToInt(category -> category.universalOrdinal()).distinct().count());
    }
}
