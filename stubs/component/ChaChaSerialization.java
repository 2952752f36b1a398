// Stand-in for the constants of Tink's ChaCha20Poly1305ProtoSerialization.
package component;

public final class ChaChaSerialization {
    public static final ByteValue typeUrl = new ByteValue("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
}
