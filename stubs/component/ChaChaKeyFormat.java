// Stand-in for Tink's ChaCha20Poly1305KeyFormat proto: hands out the real Tink message.
package component;

import com.google.crypto.tink.proto.ChaCha20Poly1305KeyFormat;

public final class ChaChaKeyFormat {
    public static ChaCha20Poly1305KeyFormat getDefaultInstance() {
        return ChaCha20Poly1305KeyFormat.getDefaultInstance();
    }
}
