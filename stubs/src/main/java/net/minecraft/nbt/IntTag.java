// Stand-in for Minecraft's net.minecraft.nbt.IntTag.
package net.minecraft.nbt;

public record IntTag(int value) implements NumericTag {
    public int getAsInt() { return value; }
    @Override
    public String toString() { return String.valueOf(value); }

    public byte getId() { return 3; }
}
