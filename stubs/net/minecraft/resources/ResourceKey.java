package net.minecraft.resources;

/** Stand-in for the host's registry key: here only dimension keys, so the id alone. */
public record ResourceKey<T>(ResourceLocation location) {
    public static <T> ResourceKey<T> m_135785_(ResourceKey<?> registry, ResourceLocation location) {
        return new ResourceKey<>(location);
    }

    public ResourceLocation m_135782_() {
        return location;
    }
}
