// Stand-in for Minecraft's net.minecraft.network.FriendlyByteBuf.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

import net.minecraft.core.BlockPos;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private byte[] in;
    private int readIndex;

    public FriendlyByteBuf m_130130_(int value) {
        while ((value & ~0x7F) != 0) {
            out.write(value & 0x7F | 0x80);
            value >>>= 7;
        }
        out.write(value);
        return this;
    }

    public int m_130242_() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
            if (shift >= 28) throw new IllegalStateException("VarInt too big");
        }
    }

    public FriendlyByteBuf m_130070_(String value) {
        byte[] bytes = value.getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length);
        out.write(bytes, 0, bytes.length);
        return this;
    }

    public String m_130277_() {
        int length = m_130242_();
        String value = new String(bytes(), readIndex, length, StandardCharsets.UTF_8);
        readIndex += length;
        return value;
    }

    public FriendlyByteBuf m_130064_(BlockPos pos) {
        // Three varints here; Minecraft writes the position packed into one long.
        return m_130130_(pos.x()).m_130130_(pos.y()).m_130130_(pos.z());
    }

    public BlockPos m_130135_() {
        return new BlockPos(m_130242_(), m_130242_(), m_130242_());
    }

    private byte readByte() {
        if (readIndex >= bytes().length) throw new IndexOutOfBoundsException("read past the end of the buffer");
        return bytes()[readIndex++];
    }

    private byte[] bytes() {
        // Snapshot taken at first read, so later writes stay unreadable, unlike a Netty buffer.
        if (in == null) in = out.toByteArray();
        return in;
    }
}
