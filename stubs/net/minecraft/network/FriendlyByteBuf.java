// Stand-in for Minecraft 1.20.1's FriendlyByteBuf: bytes written by one side and read back in order by the other.
package net.minecraft.network;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

public class FriendlyByteBuf {
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private ByteBuffer in;

    public FriendlyByteBuf writeInt(int value) {
        out.writeBytes(ByteBuffer.allocate(4).putInt(value).array());
        return this;
    }

    public FriendlyByteBuf writeBoolean(boolean value) {
        out.write(value ? 1 : 0);
        return this;
    }

    public int readInt() {
        return input().getInt();
    }

    public boolean readBoolean() {
        return input().get() != 0;
    }

    private ByteBuffer input() {
        // Writes after the first read stay unread, unlike Netty.
        if (in == null) in = ByteBuffer.wrap(out.toByteArray());
        return in;
    }
}
