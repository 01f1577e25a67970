// Stand-in for Minecraft's net.minecraft.nbt.StringTag.
package net.minecraft.nbt;

public record StringTag(String value) implements Tag {
    public static StringTag m_129297_(String value) { return new StringTag(value); }
    /**
     * No escaping, unlike Minecraft's quoting.
     */
    @Override
    public String toString() { return "\"" + value + "\""; }

    public byte getId() { return 8; }
}
