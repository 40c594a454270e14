// Stand-in for Minecraft's BuiltInRegistries: the registries that mods fill on RegisterEvent.
package net.minecraft.core.registries;

import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;

public class BuiltInRegistries {
    public static final Registry<Item> ITEM = new Registry<>(Registries.ITEM);
    public static final Registry<MobEffect> MOB_EFFECT = new Registry<>(Registries.MOB_EFFECT);
    public static final Registry<EntityType<?>> ENTITY_TYPE = new Registry<>(Registries.ENTITY_TYPE);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>(Registries.f_279569_);
    /**
     * Four, as a list; Minecraft's REGISTRIES is a registry of all built-in registries.
     */
    public static final List<Registry<?>> REGISTRIES = List.of(ITEM, MOB_EFFECT, ENTITY_TYPE, CREATIVE_MODE_TAB);
}
