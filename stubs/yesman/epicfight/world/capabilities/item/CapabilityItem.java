// Stand-in for Epic Fight's CapabilityItem: an item's Epic Fight side (its weapon category and its style for a player),
// its Builder, its Styles, and Epic Fight's WeaponCategories, each giving its builder for an item.
package yesman.epicfight.world.capabilities.item;

import java.util.function.Function;

import net.minecraft.world.item.Item;

import yesman.epicfight.world.capabilities.entitypatch.LivingEntityPatch;

public class CapabilityItem {
    private final WeaponCategory weaponCategory;
    private final Function<LivingEntityPatch<?>, Styles> styleProvider;

    protected CapabilityItem(Builder builder) {
        this.weaponCategory = builder.category;
        this.styleProvider = builder.styleProvider;
    }

    public static Builder builder() {
        return new Builder();
    }

    public WeaponCategory getWeaponCategory() {
        return weaponCategory;
    }

    public Styles getStyle(LivingEntityPatch<?> entitypatch) {
        return styleProvider.apply(entitypatch);
    }

    public enum Styles {
        ONE_HAND, TWO_HAND
    }

    public static class Builder {
        private WeaponCategory category;
        private Function<LivingEntityPatch<?>, Styles> styleProvider = entitypatch -> Styles.ONE_HAND;

        public Builder category(WeaponCategory category) {
            this.category = category;
            return this;
        }

        public Builder styleProvider(Function<LivingEntityPatch<?>, Styles> styleProvider) {
            this.styleProvider = styleProvider;
            return this;
        }

        public CapabilityItem build() {
            return new CapabilityItem(this);
        }
    }

    public enum WeaponCategories implements WeaponCategory, Function<Item, Builder> {
        FIST, SWORD, GREATSWORD, SPEAR, DAGGER, UCHIGATANA, TACHI, LONGSWORD;

        final int id = WeaponCategory.ENUM_MANAGER.assign(this);

        @Override
        public int universalOrdinal() {
            return id;
        }

        /** The builder of an item of this category. */
        @Override
        public Builder apply(Item item) {
            return CapabilityItem.builder().category(this);
        }
    }
}
