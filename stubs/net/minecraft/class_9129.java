// Stand-in for Minecraft's RegistryByteBuf.
package net.minecraft;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import static java.nio.charset.StandardCharsets.UTF_8;

public class class_9129 {
    private final ByteArrayOutputStream written = new ByteArrayOutputStream();
    private final ByteBuffer read;

    public class_9129(byte... bytes) { read = ByteBuffer.wrap(bytes); }

    public byte[] toByteArray() { return written.toByteArray(); }

    public class_9129 method_10814(String value) {
        byte[] bytes = value.getBytes(UTF_8);
        // A two-byte length prefix here; Minecraft writes a VarInt and caps the length.
        written.writeBytes(ByteBuffer.allocate(2 + bytes.length).putShort((short) bytes.length).put(bytes).array());
        return this;
    }

    public String method_19772() {
        byte[] bytes = new byte[read.getShort()];
        read.get(bytes);
        return new String(bytes, UTF_8);
    }
}
