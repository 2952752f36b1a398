// Stand-in for Tink's ChaCha20Poly1305Parameters: its output-prefix variant.
package component;

import app.analytics.KeyParameters;

public final class ChaChaParams implements KeyParameters {
    public final ChaChaVariant variant;

    public ChaChaParams(ChaChaVariant variant) {
        this.variant = variant;
    }
}
