// Stand-in for Minecraft's net.minecraft.nbt.CompoundTag.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompoundTag implements Tag {
    /**
     * Keeps keys in insertion order; Minecraft's compound uses a hash map.
     */
    private final Map<String, Tag> tags = new LinkedHashMap<>();

    public byte getId() { return 10; }

    public Tag get(String key) { return tags.get(key); }
    public boolean isEmpty() { return tags.isEmpty(); }

    public Tag m_128365_(String key, Tag tag) { return tags.put(key, tag); }
    public void m_128359_(String key, String value) { tags.put(key, new StringTag(value)); }
    public void m_128405_(String key, int value) { tags.put(key, new IntTag(value)); }
    public void m_128379_(String key, boolean value) { tags.put(key, new ByteTag((byte) (value ? 1 : 0))); }
    public void m_128473_(String key) { tags.remove(key); }

    public boolean m_128441_(String key) { return tags.containsKey(key); }

    /** Type 99 matches any number. */
    public boolean m_128425_(String key, int type) {
        Tag tag = tags.get(key);
        return tag != null && (tag.getId() == type || type == 99 && tag instanceof NumericTag);
    }

    public String m_128461_(String key) {
        return tags.get(key) instanceof StringTag string ? string.value() : "";
    }

    public int m_128451_(String key) {
        return tags.get(key) instanceof NumericTag number ? number.getAsInt() : 0;
    }

    /**
     * Reads any number as an int, so an int tag of 256 counts as true; Minecraft reads a byte,
     * giving false.
     */
    public boolean m_128471_(String key) { return m_128451_(key) != 0; }

    public CompoundTag getCompound(String key) {
        return tags.get(key) instanceof CompoundTag compound ? compound : new CompoundTag();
    }

    public ListTag m_128437_(String key, int elementType) {
        if (tags.get(key) instanceof ListTag list && (list.isEmpty() || list.getElementType() == elementType)) {
            return list;
        }
        return new ListTag();
    }

    @Override
    public String toString() {
        StringBuilder text = new StringBuilder("{");
        tags.forEach((key, tag) -> text.append(text.length() > 1 ? "," : "").append(key).append(':').append(tag));
        return text.append('}').toString();
    }
}
