// Stand-in for the constants of Tink's AesCmacProtoSerialization.
package component;

public final class CmacSerialization {
    public static final ByteValue typeUrlBytes = new ByteValue("type.googleapis.com/google.crypto.tink.AesCmacKey");
}
