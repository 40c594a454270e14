/*
 * Declares the mod's entity types in a deferred register under the epic_fight_utilities namespace.
 * EpicFightUtilitiesMod attaches REGISTRY to the mod bus, and LUMINIC_BLADE_BASE can be resolved
 * only after that registration has run.
 */
package net.lannerix.epicfightutilities.init;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.lannerix.epicfightutilities.entity.LuminicBladeBaseEntity;

public class EpicFightUtilitiesModEntities {
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "epic_fight_utilities");
	/**
	 * Built from the (type, level) constructor of LuminicBladeBaseEntity, in the MISC category.
	 */
	public static final RegistryObject<EntityType<LuminicBladeBaseEntity>> LUMINIC_BLADE_BASE = REGISTRY.register("luminic_blade_base",
			() -> EntityType.Builder.<LuminicBladeBaseEntity>of(LuminicBladeBaseEntity::new, MobCategory.MISC).build("luminic_blade_base"));
}
