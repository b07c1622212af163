// Stand-in for Fabric API's PayloadTypeRegistry.
package net.fabricmc.fabric.api.networking.v1;

import java.util.*;
import net.minecraft.*;

public final class PayloadTypeRegistry {
    private static final PayloadTypeRegistry S2C = new PayloadTypeRegistry(), C2S = new PayloadTypeRegistry();
    private final Map<class_8710.class_9154<?>, class_9139<class_9129, ? extends class_8710>> codecs = new HashMap<>();

    public static PayloadTypeRegistry playS2C() { return S2C; }

    public static PayloadTypeRegistry playC2S() { return C2S; }

    /**
     * A repeated id overwrites the codec here, where Fabric throws.
     */
    public <T extends class_8710> void register(class_8710.class_9154<T> id, class_9139<class_9129, T> codec) { codecs.put(id, codec); }

    @SuppressWarnings("unchecked")
    public byte[] encode(class_8710 payload) {
        class_9129 buf = new class_9129();
        ((class_9139<class_9129, class_8710>) codecs.get(payload.method_56479())).encoder().accept(payload, buf);
        return buf.toByteArray();
    }

    public class_8710 decode(class_8710.class_9154<?> id, byte[] bytes) { return codecs.get(id).decoder().apply(new class_9129(bytes)); }
}
