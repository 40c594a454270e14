// Stand-in for Minecraft's AbstractArrow: a projectile shot from its shooter that moves each tick, falling unless it has no gravity.
package net.minecraft.world.entity.projectile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractArrow extends Entity {
    private static final double GRAVITY = 0.05;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(level);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity shooter, Level level) {
        this(type, level);
        setPos(shooter.position());
    }

    /** Sets the motion along (x, y, z) at the given speed. */
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        setDeltaMovement(new Vec3(x, y, z).normalize().scale(velocity));
    }

    @Override
    public void tick() {
        super.tick();
        setPos(position().add(getDeltaMovement()));
        if (!isNoGravity()) {
            setDeltaMovement(getDeltaMovement().add(new Vec3(0, -GRAVITY, 0)));
        }
    }
}
