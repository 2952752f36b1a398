// Stand-in for Tink's AesCmacKeyFormat proto, held as the real Tink message.
package component;

import com.google.crypto.tink.proto.AesCmacKeyFormat;
import com.google.protobuf.ByteString;

public final class CmacKeyMessage {
    public final AesCmacKeyFormat proto;

    CmacKeyMessage(AesCmacKeyFormat proto) {
        this.proto = proto;
    }

    public static CmacKeyBuilder newBuilder() {
        return new CmacKeyBuilder();
    }

    public ByteString toByteString() {
        return proto.toByteString();
    }
}
