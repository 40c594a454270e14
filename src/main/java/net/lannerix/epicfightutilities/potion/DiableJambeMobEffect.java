/*
 * A beneficial effect with a fixed colour value and no tick behaviour of its own.
 */
package net.lannerix.epicfightutilities.potion;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class DiableJambeMobEffect extends MobEffect {
	public DiableJambeMobEffect() {
		super(MobEffectCategory.BENEFICIAL, -39424);
	}
}
