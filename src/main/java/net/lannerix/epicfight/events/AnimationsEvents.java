package net.lannerix.epicfight.events;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

import yesman.epicfight.particle.EpicFightParticles;

// Eventos que llaman las animaciones en su tiempo (AnimationEvent.TimeStampedEvent)
public class AnimationsEvents {

    // Ticks de invulnerabilidad: mientras pasen de 10 el golpe se ignora, así que cubre ~1,2 s (el golpe del terremoto)
    private static final int IMMUNITY_TICKS = 34;

    // Da inmunidad a la entidad (servidor)
    public static void giveImunity(Entity entity) {
        entity.f_19802_ = IMMUNITY_TICKS;
    }

    // Crea una post-imagen de la entidad (cliente): la partícula lleva el id de la entidad en su velocidad x
    public static void createAfterImage(Entity entity) {
        entity.m_9236_().m_7106_(EpicFightParticles.WHITE_AFTERIMAGE.get(), entity.m_20185_(), entity.m_20186_(), entity.m_20189_(),
                Double.longBitsToDouble(entity.m_19879_()), 0.0D, 0.0D);
    }

    // Crea partículas de fuego en un círculo alrededor de la entidad (cliente)
    public static void createFireParticlesAround(LivingEntity entity, double radius, int count) {
        for (int i = 0; i < count; i++) {
            double angle = 2 * Math.PI * i / count;
            entity.m_9236_().m_7106_(ParticleTypes.f_123744_, entity.m_20185_() + radius * Math.cos(angle), entity.m_20186_() + 0.1D,
                    entity.m_20189_() + radius * Math.sin(angle), 0.0D, 0.02D, 0.0D);
        }
    }

    // Crea partículas de fuego sobre una esfera pequeña alrededor del cuerpo de la entidad (cliente)
    public static void createFireParticlesSmallSphere(LivingEntity entity, double radius, int count) {
        double goldenAngle = Math.PI * (3 - Math.sqrt(5));
        for (int i = 0; i < count; i++) {
            // Reparte los puntos por la esfera (espiral de Fibonacci)
            double y = 1 - 2 * (i + 0.5D) / count;
            double ring = Math.sqrt(1 - y * y);
            double angle = goldenAngle * i;
            entity.m_9236_().m_7106_(ParticleTypes.f_123744_, entity.m_20185_() + radius * ring * Math.cos(angle),
                    entity.m_20186_() + 1.0D + radius * y, entity.m_20189_() + radius * ring * Math.sin(angle), 0.0D, 0.0D, 0.0D);
        }
    }
}
