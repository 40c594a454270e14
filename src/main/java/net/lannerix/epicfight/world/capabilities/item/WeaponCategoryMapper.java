/*
 * Maps each UtilitiesWeaponCategories constant to a built-in Epic Fight weapon category, and
 * builds item capabilities by delegating to that category's apply(Item). The table is filled once
 * in a static initializer. apply looks up the target and invokes its apply method reflectively.
 * When there is no mapping, or the reflective call throws, it prints to stderr and returns null.
 * Several constants share one target, for example EFU_SANJI and EFU_INFERNAL_GAINER both become
 * FIST.
 */
package net.lannerix.epicfight.world.capabilities.item;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.item.Item;

import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.WeaponCategory;

public class WeaponCategoryMapper {

    // Mapeo de tus categorías personalizadas a las categorías originales de Epic Fight
    private static final Map<UtilitiesWeaponCategories, WeaponCategory> categoryMap = new HashMap<>();

    static {
        // Mapeos existentes
        categoryMap.put(UtilitiesWeaponCategories.EFU_INFERNAL_GAINER, CapabilityItem.WeaponCategories.FIST);
        categoryMap.put(UtilitiesWeaponCategories.EFU_SANJI, CapabilityItem.WeaponCategories.FIST);
        categoryMap.put(UtilitiesWeaponCategories.EFU_DUAL_GREATSWORD, CapabilityItem.WeaponCategories.GREATSWORD);
        // EFU_YAMATO, EFU_KATANA and EFU_SPECIAL_SLOT all resolve to UCHIGATANA, so items in these
        // categories get identical builders.
        categoryMap.put(UtilitiesWeaponCategories.EFU_YAMATO, CapabilityItem.WeaponCategories.UCHIGATANA);
        categoryMap.put(UtilitiesWeaponCategories.EFU_BATTLE_SCYTHE, CapabilityItem.WeaponCategories.TACHI);

        categoryMap.put(UtilitiesWeaponCategories.EFU_SAO_DUAL_SWORD, CapabilityItem.WeaponCategories.SWORD);
        categoryMap.put(UtilitiesWeaponCategories.EFU_SAO_GREATAXE, CapabilityItem.WeaponCategories.GREATSWORD);
        categoryMap.put(UtilitiesWeaponCategories.EFU_SAO_RAPIER, CapabilityItem.WeaponCategories.TACHI);

        // Base categoria fallback
        categoryMap.put(UtilitiesWeaponCategories.EFU_AXE, CapabilityItem.WeaponCategories.SWORD);
        categoryMap.put(UtilitiesWeaponCategories.EFU_SWORD, CapabilityItem.WeaponCategories.SWORD);
        categoryMap.put(UtilitiesWeaponCategories.EFU_GREATSWORD, CapabilityItem.WeaponCategories.GREATSWORD);
        categoryMap.put(UtilitiesWeaponCategories.EFU_SPEAR, CapabilityItem.WeaponCategories.SPEAR);
        categoryMap.put(UtilitiesWeaponCategories.EFU_DAGGER, CapabilityItem.WeaponCategories.DAGGER);
        categoryMap.put(UtilitiesWeaponCategories.EFU_KATANA, CapabilityItem.WeaponCategories.UCHIGATANA);
        categoryMap.put(UtilitiesWeaponCategories.EFU_TACHI, CapabilityItem.WeaponCategories.TACHI);
        categoryMap.put(UtilitiesWeaponCategories.EFU_LONGSWORD, CapabilityItem.WeaponCategories.LONGSWORD);

        // Slots extendidos
        categoryMap.put(UtilitiesWeaponCategories.EFU_SWORD_SLOT, CapabilityItem.WeaponCategories.SWORD);
        categoryMap.put(UtilitiesWeaponCategories.EFU_SPEAR_SLOT, CapabilityItem.WeaponCategories.SPEAR);
        categoryMap.put(UtilitiesWeaponCategories.EFU_GREATSWORD_SLOT, CapabilityItem.WeaponCategories.GREATSWORD);
        categoryMap.put(UtilitiesWeaponCategories.EFU_TACHI_SLOT, CapabilityItem.WeaponCategories.TACHI);
        categoryMap.put(UtilitiesWeaponCategories.EFU_SPECIAL_SLOT, CapabilityItem.WeaponCategories.UCHIGATANA);
        categoryMap.put(UtilitiesWeaponCategories.EFU_DAGGER_SLOT, CapabilityItem.WeaponCategories.DAGGER);
        categoryMap.put(UtilitiesWeaponCategories.EFU_LONGSWORD_SLOT, CapabilityItem.WeaponCategories.LONGSWORD);
    }

    /**
     * Devuelve un CapabilityItem.Builder usando la categoría original de Epic Fight, dado el item y la categoría de Utilities.
     * Usa una lógica por reflexión para llamar al método `apply` de la categoría original.
     */
    public static CapabilityItem.Builder apply(Item item, UtilitiesWeaponCategories category) {
        // The null default makes this behave like get. A constant without an entry, or a null
        // category, yields null here.
        WeaponCategory mappedCategory = categoryMap.getOrDefault(category, null);

        // All 23 current constants have an entry. This branch is reached only for a null category
        // or for a constant added to the enum without a matching put.
        if (mappedCategory == null) {
            System.err.println("[Epic Fight - Utilities] No se encontró la categoría mapeada para: " + category);
            return null;
        }

        try {
            // Finds the public apply(Item) through the runtime class of the mapped constant,
            // inherited methods included. If no such method exists, NoSuchMethodException is
            // thrown and caught below.
            Method applyMethod = mappedCategory.getClass().getMethod("apply", Item.class);
            // An exception thrown inside apply arrives wrapped in InvocationTargetException, and a
            // result that is not a Builder raises ClassCastException. Both land in the catch.
            return (CapabilityItem.Builder) applyMethod.invoke(mappedCategory, item);
        } catch (Exception e) {
            // The failure shows up only as a printed stack trace. Callers receive null and must
            // handle it.
            e.printStackTrace();
            return null;
        }
    }
}
