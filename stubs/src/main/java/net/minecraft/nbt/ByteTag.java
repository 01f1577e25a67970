// Stand-in for Minecraft's net.minecraft.nbt.ByteTag.
package net.minecraft.nbt;

public record ByteTag(byte value) implements NumericTag {
    public int getAsInt() { return value; }
    @Override
    public String toString() { return value + "b"; }

    public byte getId() { return 1; }
}
