// Stand-in for Minecraft's ClientLevel: the client's copy of the world; the particles it draws are kept.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ClientLevel extends Level {
    private final RegistryAccess registryAccess;
    private final Map<ParticleOptions, List<Vec3>> particlesAdded = new HashMap<>();

    public ClientLevel(RegistryAccess registryAccess) {
        super(true);
        this.registryAccess = registryAccess;
    }

    @Override
    public RegistryAccess m_9598_() {
        return registryAccess;
    }

    /** addParticle: the client draws it; here its position is kept, by kind */
    @Override
    public void m_7106_(ParticleOptions type, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        particlesAdded.computeIfAbsent(type, kind -> new ArrayList<>()).add(new Vec3(x, y, z));
    }

    public List<Vec3> particlesAdded(ParticleOptions type) {
        return particlesAdded.getOrDefault(type, List.of());
    }
}
