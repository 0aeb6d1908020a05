// Stand-in for Forge 47's ForgeRegistry: a registry's key and the values registered in it by name.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class ForgeRegistry<T> {
    public final ResourceKey<Registry<T>> key;
    private final Map<ResourceLocation, T> values = new LinkedHashMap<>();

    public ForgeRegistry(ResourceKey<Registry<T>> key) {
        this.key = key;
    }

    public ForgeRegistry(String name) {
        this(ResourceKey.createRegistryKey(new ResourceLocation(name)));
    }

    public void register(ResourceLocation name, T value) {
        values.put(name, value);
    }

    public T getValue(ResourceLocation name) {
        return values.get(name);
    }
}
