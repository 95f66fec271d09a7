/*
 * Fixed position and facing for one home; HomeManager keeps one per home name and Gson writes its
 * fields to homes.json.
 */
package ru.raltenix.home.core.data;

public class HomeLocation {
    /** The level's id, e.g. minecraft:the_nether. */
    public final String dimension;
    public final double x, y, z;
    public final float yaw, pitch;

    public HomeLocation(String dimension, double x, double y, double z, float yaw, float pitch) {
        this.dimension = dimension;
        this.x = x;
        this.y = y;
        this.z = z;
        this.yaw = yaw;
        this.pitch = pitch;
    }
}
