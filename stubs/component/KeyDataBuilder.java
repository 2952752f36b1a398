// Stand-in for Tink's KeyTemplate builder; the output prefix is the proto's wire number.
package component;

import com.google.crypto.tink.proto.KeyTemplate;
import com.google.protobuf.ByteString;

public final class KeyDataBuilder {
    private final KeyTemplate.Builder builder = KeyTemplate.newBuilder();

    public KeyDataBuilder setTypeUrl(String typeUrl) {
        builder.setTypeUrl(typeUrl);
        return this;
    }

    public KeyDataBuilder setValue(ByteString value) {
        builder.setValue(value);
        return this;
    }

    public KeyDataBuilder setOutputPrefixValue(int value) {
        builder.setOutputPrefixTypeValue(value);
        return this;
    }

    public KeyDataMessage build() {
        return new KeyDataMessage(builder.build());
    }
}
