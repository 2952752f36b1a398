// Stand-in for Tink's AesCmacParameters: key size, tag size and output-prefix variant.
package component;

import app.analytics.KeyParameters;

public final class CmacParameters implements KeyParameters {
    public final int keySize;
    public final int tagSize;
    public final CmacVariant variant;

    /**
     * This stub checks no ranges, unlike Tink, which accepts only 16- or 32-byte keys and 10 to
     * 16-byte tags.
     */
    public CmacParameters(int keySize, int tagSize, CmacVariant variant) {
        this.keySize = keySize;
        this.tagSize = tagSize;
        this.variant = variant;
    }
}
