package net.lannerix.epicfightutilities.procedures;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.event.entity.living.LivingAttackEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.lannerix.epicfightutilities.init.EpicFightUtilitiesModMobEffects;

@Mod.EventBusSubscriber
public class JambeInnateProcedure {

    /**
     * Runs for every living-entity attack. Only a ServerPlayer attacker hitting a LivingEntity
     * goes on, and instanceof also rejects a null source.
     */
    @SubscribeEvent
    public static void onEntityAttacked(LivingAttackEvent event) {
    	Entity sourceentity = event.getSource().m_7639_();
        Entity entity = event.getEntity();

        // Comprobación de ambos tipos de entidades: jugador y LivingEntity
        if (sourceentity instanceof ServerPlayer && entity instanceof LivingEntity) {
            ServerPlayer attacker = (ServerPlayer) sourceentity;
            LivingEntity target = (LivingEntity) entity;
            execute(attacker, target);
        }
    }

    /**
     * Requires the attacker to have DIABLE_JAMBE. An amplifier of 1 shows as level II, and the
     * flags make the effect non-ambient, with visible particles and no icon.
     */
    private static void execute(
        ServerPlayer attacker,
        LivingEntity target
    ) {
        // Verificar si el jugador tiene el MobEffect DIABLE_JAMBE
        if (attacker.m_21023_(EpicFightUtilitiesModMobEffects.DIABLE_JAMBE.get()) && !target.m_9236_().m_5776_()) {
            // Crear una nueva instancia de DIABLE_JAMBE_FIRE y aplicar el efecto
            MobEffectInstance fireEffect = new MobEffectInstance(
                EpicFightUtilitiesModMobEffects.DIABLE_JAMBE_FIRE.get(), 
                100, // 5 segundos de duración
                1,   // Nivel de amplificación
                false, 
                true, 
                false
            );

            target.m_7292_(fireEffect); // Aplica el efecto a la entidad objetivo
        }
    }
}
