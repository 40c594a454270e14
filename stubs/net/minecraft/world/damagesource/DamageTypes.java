// Stand-in for Minecraft's DamageTypes: the keys of the damage types the code uses, and their bootstrap.
package net.minecraft.world.damagesource;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class DamageTypes {
    /** ON_FIRE */
    public static final ResourceKey<DamageType> f_268468_ = ResourceKey.create(Registries.f_268580_, new ResourceLocation("minecraft", "on_fire"));
    public static final ResourceKey<DamageType> PLAYER_ATTACK = ResourceKey.create(Registries.f_268580_, new ResourceLocation("minecraft", "player_attack"));

    /** Fills the server's damage type registry (vanilla reads them from its data pack). */
    public static Registry<DamageType> bootstrap() {
        // Only these two types; vanilla registers every damage type.
        Registry<DamageType> registry = new Registry<>(Registries.f_268580_);
        registry.register(f_268468_.location(), new DamageType("onFire"));
        registry.register(PLAYER_ATTACK.location(), new DamageType("player"));
        return registry;
    }
}
