// Stands in for a protobuf-lite EnumVerifier of a RecordMessage enum field.
package app.component;

public final class ValueVerifier {
    public static final ValueVerifier INSTANCE = new ValueVerifier();
}
