// Stand-in for Tink's ChaCha20Poly1305Parameters.Variant.
package component;

/**
 * This stub has no toString override, while Tink's Variant prints its name.
 */
public final class ChaChaVariant {
    public static final ChaChaVariant TINK = new ChaChaVariant("TINK");
    public static final ChaChaVariant CRUNCHY = new ChaChaVariant("CRUNCHY");
    public static final ChaChaVariant NO_PREFIX = new ChaChaVariant("NO_PREFIX");
    public final String name;

    public ChaChaVariant(String name) {
        this.name = name;
    }
}
