// Stand-in for Minecraft's net.minecraft.nbt.Tag.
package net.minecraft.nbt;

public interface Tag {
    /** 1 byte, 3 int, 8 string, 9 list, 10 compound. */
    byte getId();
}
