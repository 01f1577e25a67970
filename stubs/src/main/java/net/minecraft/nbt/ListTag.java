// Stand-in for Minecraft's net.minecraft.nbt.ListTag.
package net.minecraft.nbt;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ListTag extends AbstractList<Tag> implements Tag {
    private final List<Tag> tags = new ArrayList<>();

    public byte getId() { return 9; }

    public byte getElementType() {
        return tags.isEmpty() ? 0 : tags.get(0).getId();
    }

    @Override
    public Tag get(int index) { return tags.get(index); }

    @Override
    public int size() { return tags.size(); }

    @Override
    public void add(int index, Tag tag) {
        if (!tags.isEmpty() && tag.getId() != getElementType()) {
            throw new UnsupportedOperationException("Trying to add tag of type " + tag.getId() + " to list of " + getElementType());
        }
        tags.add(index, tag);
    }

    public CompoundTag m_128728_(int index) {
        // Out-of-range index throws; Minecraft's gives an empty compound.
        return tags.get(index) instanceof CompoundTag compound ? compound : new CompoundTag();
    }

    public String m_128778_(int index) {
        // Likewise throws where Minecraft's gives an empty string.
        return tags.get(index) instanceof StringTag string ? string.value() : "";
    }
}
