/*
 * A harmful effect that runs DiableJambeFireOnEffectProcedure on the affected entity on every tick
 * it is active.
 */
package net.lannerix.epicfightutilities.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.lannerix.epicfightutilities.procedures.DiableJambeFireOnEffectProcedure;

public class DiableJambeFireMobEffect extends MobEffect {
	public DiableJambeFireMobEffect() {
		super(MobEffectCategory.HARMFUL, -52480);
	}

	@Override
	public void applyEffectTick(LivingEntity entity, int amplifier) {
		DiableJambeFireOnEffectProcedure.execute(entity.m_9236_(), entity);
	}

	@Override
	public boolean isDurationEffectTick(int duration, int amplifier) {
		// Returns true for every duration and amplifier, so applyEffectTick runs on each tick.
		return true;
	}
}
