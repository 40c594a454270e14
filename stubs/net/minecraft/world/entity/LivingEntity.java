// Stand-in for Minecraft's LivingEntity: its effects (ticked on the server), health and hurt, items in hand.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingAttackEvent;

public class LivingEntity extends Entity {
    private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private final Map<InteractionHand, ItemStack> hands = new EnumMap<>(InteractionHand.class);
    private float health = 20.0F;

    public LivingEntity(Level level) {
        super(level);
    }

    @Override
    public void tick() {
        super.tick();
        if (!m_9236_().m_5776_()) {
            for (MobEffectInstance effect : new ArrayList<>(activeEffects.values())) {
                if (!effect.tick(this)) {
                    activeEffects.remove(effect.getEffect());
                }
            }
        }
    }

    /** addEffect */
    public boolean m_7292_(MobEffectInstance effect) {
        // Replaces the old instance, whereas Minecraft merges the new one into it.
        activeEffects.put(effect.getEffect(), effect);
        return true;
    }

    /** hasEffect */
    public boolean m_21023_(MobEffect effect) {
        return activeEffects.containsKey(effect);
    }

    public MobEffectInstance getEffect(MobEffect effect) {
        return activeEffects.get(effect);
    }

    public float getHealth() {
        return health;
    }

    /** hurt: Forge's LivingAttackEvent first; then, on the server, while alive and not invulnerable (hurt time over 10), the health goes down */
    @Override
    public boolean m_6469_(DamageSource source, float amount) {
        MinecraftForge.EVENT_BUS.post(new LivingAttackEvent(this, source, amount));
        // Unlike Minecraft, cancelling LivingAttackEvent does not stop the hit, a stronger hit
        // during invulnerability is still dropped, and the hit sets no invulnerability ticks.
        if (m_9236_().m_5776_() || health <= 0 || f_19802_ > 10) {
            return false;
        }
        health = Math.max(0, health - amount);
        return true;
    }

    public ItemStack getItemInHand(InteractionHand hand) {
        return hands.getOrDefault(hand, ItemStack.EMPTY);
    }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        hands.put(hand, stack);
    }
}
