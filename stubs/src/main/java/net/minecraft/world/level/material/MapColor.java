// Stand-in for Minecraft's net.minecraft.world.level.material.MapColor.
package net.minecraft.world.level.material;

/**
 * These constants carry no id or color, unlike Minecraft's MapColor.
 */
public final class MapColor {
    public static final MapColor f_283808_ = new MapColor();
    public static final MapColor f_283906_ = new MapColor();
    public static final MapColor f_283942_ = new MapColor();
}
