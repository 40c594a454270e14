// Stand-in for Minecraft's Entity: plain, the members the mod calls; with Forge's capabilities (attached when it is made) and persistent data.
package net.minecraft.world.entity;

import java.util.List;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

public class Entity implements ICapabilityProvider {
    private final Level level;
    private final List<ICapabilityProvider> capabilities;
    private final CompoundTag persistentData = new CompoundTag();
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    private boolean noGravity;
    private boolean removed;
    private static int nextId;
    private final int id = ++nextId;
    /** invulnerableTime: hurt time left, in ticks; over 10, hits are ignored */
    public int f_19802_;

    public Entity(Level level) {
        this.level = level;
        AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
        MinecraftForge.EVENT_BUS.post(event);
        this.capabilities = event.getCapabilities();
    }

    /** level */
    public Level m_9236_() {
        return level;
    }

    /** One game tick: the hurt time goes down. */
    public void tick() {
        if (f_19802_ > 0) {
            f_19802_--;
        }
    }

    /** getId */
    public int m_19879_() {
        return id;
    }

    /** getX */
    public double m_20185_() {
        return position.x();
    }

    /** getY */
    public double m_20186_() {
        return position.y();
    }

    /** getZ */
    public double m_20189_() {
        return position.z();
    }

    public Vec3 position() {
        return position;
    }

    public void setPos(Vec3 position) {
        // Only the position changes; Minecraft also moves the bounding box.
        this.position = position;
    }

    public Vec3 getDeltaMovement() {
        return deltaMovement;
    }

    public void setDeltaMovement(Vec3 deltaMovement) {
        this.deltaMovement = deltaMovement;
    }

    public void setRot(float yRot, float xRot) {
        // Stored as given; Minecraft takes both angles modulo 360.
        this.yRot = yRot;
        this.xRot = xRot;
    }

    /** The unit vector the entity looks along (yaw 0 looks south, +z; pitch 90 looks down). */
    public Vec3 getLookAngle() {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    /** setNoGravity */
    public void m_20242_(boolean noGravity) {
        this.noGravity = noGravity;
    }

    public boolean isNoGravity() {
        return noGravity;
    }

    /** hurt: a plain entity takes no damage */
    public boolean m_6469_(DamageSource source, float amount) {
        return false;
    }

    /** discard: the entity leaves its world */
    public void m_146870_() {
        removed = true;
    }

    public boolean isRemoved() {
        return removed;
    }

    public CompoundTag getPersistentData() {
        return persistentData;
    }

    @Override
    public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
        for (ICapabilityProvider provider : capabilities) {
            LazyOptional<T> instance = provider.getCapability(cap, side);
            if (instance.isPresent()) {
                return instance;
            }
        }
        return LazyOptional.empty();
    }
}
