package net.lannerix.epicfight.world.capabilities.item;

import java.util.function.Function;

import net.minecraft.world.item.Item;

import yesman.epicfight.api.utils.ExtendableEnum;
import yesman.epicfight.world.capabilities.item.CapabilityItem;
import yesman.epicfight.world.capabilities.item.WeaponCategory;

// Enum que implementa las interfaces necesarias para categorías de armas
public enum UtilitiesWeaponCategories implements WeaponCategory, ExtendableEnum, Function<Item, CapabilityItem.Builder> {

    // Nuevas categorías propias de tu mod
    EFU_SANJI,
    EFU_INFERNAL_GAINER,
    EFU_DUAL_GREATSWORD,
    EFU_YAMATO,
    EFU_BATTLE_SCYTHE,

    EFU_SAO_DUAL_SWORD,
    EFU_SAO_GREATAXE,
    EFU_SAO_RAPIER,

    // Categorías heredadas del vanilla de Epic Fight (usadas como fallback)
    EFU_AXE,
    EFU_SWORD,
    EFU_GREATSWORD,
    EFU_SPEAR,
    EFU_DAGGER,
    EFU_KATANA,         // Alias de UCHIGATANA
    EFU_TACHI,
    EFU_LONGSWORD,

    // Categorías adicionales basadas en slots personalizados
    EFU_SWORD_SLOT,
    EFU_SPEAR_SLOT,
    EFU_GREATSWORD_SLOT,
    EFU_TACHI_SLOT,
    EFU_SPECIAL_SLOT,
    EFU_DAGGER_SLOT,
    EFU_LONGSWORD_SLOT;

    /**
     * Each constant takes an id from Epic Fight's shared enum manager in declaration order, and
     * universalOrdinal returns that id rather than ordinal().
     */
    final int id = WeaponCategory.ENUM_MANAGER.assign(this);

    @Override
    public int universalOrdinal() {
        return this.id;
    }

    @Override
    public CapabilityItem.Builder apply(Item item) {
        // Delegates to WeaponCategoryMapper, so this returns null when a constant has no mapping
        // or the delegated call fails.
        return WeaponCategoryMapper.apply(item, this);
    }
}
