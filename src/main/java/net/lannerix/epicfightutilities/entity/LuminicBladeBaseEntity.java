/*
 * An arrow-like projectile. shoot spawns it at the shooter's position, sends it along the
 * shooter's look direction, and names the EXECUTE_LUMINIC_BLADE item through ItemSupplier. After
 * each normal arrow tick it runs LuminicBladeProyectilPropertyProcedure.
 */
package net.lannerix.epicfightutilities.entity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.lannerix.epicfightutilities.init.EpicFightUtilitiesModEntities;
import net.lannerix.epicfightutilities.init.EpicFightUtilitiesModItems;
import net.lannerix.epicfightutilities.procedures.LuminicBladeProyectilPropertyProcedure;

public class LuminicBladeBaseEntity extends AbstractArrow implements ItemSupplier {
	/**
	 * This (type, level) form is the factory that EpicFightUtilitiesModEntities registers for the
	 * entity type.
	 */
	public LuminicBladeBaseEntity(EntityType<? extends LuminicBladeBaseEntity> type, Level world) {
		super(type, world);
	}

	public LuminicBladeBaseEntity(EntityType<? extends LuminicBladeBaseEntity> type, LivingEntity entity, Level world) {
		super(type, entity, world);
	}

	@Override
	public ItemStack getItem() {
		return new ItemStack(EpicFightUtilitiesModItems.EXECUTE_LUMINIC_BLADE.get());
	}

	@Override
	public void tick() {
		super.tick();
		// Runs after super.tick, so the procedure sees the position and motion already updated for
		// this tick.
		LuminicBladeProyectilPropertyProcedure.execute(this);
	}

	public static LuminicBladeBaseEntity shoot(Level world, LivingEntity entity) {
		LuminicBladeBaseEntity entityarrow = new LuminicBladeBaseEntity(EpicFightUtilitiesModEntities.LUMINIC_BLADE_BASE.get(), entity, world);
		// Speed 2 with zero inaccuracy: the motion is the look vector scaled to length 2, with no
		// random spread.
		entityarrow.shoot(entity.getLookAngle().x(), entity.getLookAngle().y(), entity.getLookAngle().z(), 2, 0);
		world.addFreshEntity(entityarrow);
		return entityarrow;
	}
}
