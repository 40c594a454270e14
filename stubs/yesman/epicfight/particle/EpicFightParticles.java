// Stand-in for Epic Fight's EpicFightParticles: its registered particles, each given by its supplier (plain kinds).
package yesman.epicfight.particle;

import java.util.function.Supplier;

import net.minecraft.core.particles.ParticleOptions;

public class EpicFightParticles {
    public static final Supplier<ParticleOptions> HIT_BLUNT = particle();
    /** An after-image of the entity whose id the particle's x speed carries (as Double.longBitsToDouble). */
    public static final Supplier<ParticleOptions> WHITE_AFTERIMAGE = particle();

    private static Supplier<ParticleOptions> particle() {
        ParticleOptions type = new ParticleOptions() {
        };
        return () -> type;
    }
}
