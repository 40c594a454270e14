// Stand-in for Forge's RegistryObject: a registered entry, present once its RegisterEvent has run.
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

/**
 * Two objects are equal only if they are the same object here, while Forge's RegistryObject
 * compares them by name.
 */
public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private T value;

    RegistryObject(ResourceLocation name) {
        this.name = name;
    }

    public ResourceLocation getId() {
        return name;
    }

    @Override
    public T get() {
        return Objects.requireNonNull(value, () -> "Registry Object not present: " + name);
    }

    @SuppressWarnings("unchecked")
    void updateReference(RegisterEvent event) {
        value = (T) event.getVanillaRegistry().get(name);
    }
}
