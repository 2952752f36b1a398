// Stand-in for Tink's AesCmacParams builder.
package component;

import com.google.crypto.tink.proto.AesCmacParams;

public final class CmacParamsBuilder {
    private final AesCmacParams.Builder builder = AesCmacParams.newBuilder();

    public CmacParamsBuilder setTagSize(int tagSize) {
        builder.setTagSize(tagSize);
        return this;
    }

    public CmacParamsMessage build() {
        return new CmacParamsMessage(builder.build());
    }
}
