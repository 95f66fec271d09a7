package net.minecraft.resources;

/** Stand-in for the host's namespaced id; a bare path is in the minecraft namespace. */
public record ResourceLocation(String id) {
    public ResourceLocation {
        if (!id.contains(":")) id = "minecraft:" + id;
    }

    @Override
    public String toString() {
        return id;
    }
}
