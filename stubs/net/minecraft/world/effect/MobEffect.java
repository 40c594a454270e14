// Stand-in for Minecraft's MobEffect: what an effect does on the ticks it chooses.
package net.minecraft.world.effect;

import net.minecraft.world.entity.LivingEntity;

public class MobEffect {
    /**
     * Category and color are dropped here; Minecraft keeps both.
     */
    protected MobEffect(MobEffectCategory category, int color) {
    }

    /** Runs on the ticks isDurationEffectTick chooses: nothing by default. */
    public void applyEffectTick(LivingEntity entity, int amplifier) {
    }

    public boolean isDurationEffectTick(int duration, int amplifier) {
        return false;
    }
}
