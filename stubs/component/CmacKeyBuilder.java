// Stand-in for Tink's AesCmacKeyFormat builder.
package component;

import com.google.crypto.tink.proto.AesCmacKeyFormat;

public final class CmacKeyBuilder {
    private final AesCmacKeyFormat.Builder builder = AesCmacKeyFormat.newBuilder();

    public CmacKeyBuilder setParams(CmacParamsMessage params) {
        builder.setParams(params.proto);
        return this;
    }

    public CmacKeyBuilder setKeySize(int keySize) {
        builder.setKeySize(keySize);
        return this;
    }

    public CmacKeyMessage build() {
        return new CmacKeyMessage(builder.build());
    }
}
