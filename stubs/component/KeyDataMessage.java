// Stand-in for Tink's KeyTemplate proto, held as the real Tink message.
package component;

import com.google.crypto.tink.proto.KeyTemplate;

public final class KeyDataMessage {
    public final KeyTemplate proto;

    KeyDataMessage(KeyTemplate proto) {
        this.proto = proto;
    }

    public static KeyDataBuilder newBuilder() {
        return new KeyDataBuilder();
    }
}
