/*
 * Counts calls per entity while the effect runs, spawning particles above it on the server and
 * dealing 2 damage every 30th call, with counts kept in one static map keyed by entity.
 */
package net.lannerix.epicfightutilities.procedures;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class DiableJambeFireOnEffectProcedure {
    
    private static final int DAMAGE_INTERVAL = 30;
    /**
     * Weak keys drop an entity's count once nothing else holds the entity.
     */
    private static final Map<Entity, Integer> fireTime = new WeakHashMap<>();

    public static void execute(LevelAccessor world, Entity entity) {
        if (entity == null) return;

        // Generación de partículas
        if (world instanceof ServerLevel _level) {
            _level.m_8767_(ParticleTypes.f_123744_, entity.m_20185_(), entity.m_20186_() + 1, entity.m_20189_(),
                    3, 0.0, 0.0, 0.0, 0.1);
        }

        // merge starts a new entity at 1, so the 30th call reaches 30; the reset below runs on any
        // world, not only the server.
        if (fireTime.merge(entity, 1, Integer::sum) >= DAMAGE_INTERVAL) {
            // Aplica daño periódicamente
            if (world instanceof ServerLevel _level) {
                entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_)
                        .m_246971_(DamageTypes.f_268468_)), 2);
            }
            fireTime.put(entity, 0);
        }
    }
}
