// Stand-in for Minecraft's ParticleTypes: the particles the mod sends.
package net.minecraft.core.particles;

public class ParticleTypes {
    /** FLAME */
    public static final ParticleOptions f_123744_ = new ParticleOptions() {
    };
}
