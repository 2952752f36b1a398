// Stand-in for Tink's AesCmacParams proto, held as the real Tink message.
package component;

import com.google.crypto.tink.proto.AesCmacParams;

public final class CmacParamsMessage {
    public final AesCmacParams proto;

    CmacParamsMessage(AesCmacParams proto) {
        this.proto = proto;
    }

    public static CmacParamsBuilder newBuilder() {
        return new CmacParamsBuilder();
    }
}
