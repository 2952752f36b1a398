// Stands in for a protobuf-lite EnumVerifier of a RecordMessage enum field.
package app.component;

public final class NameValidator {
    public static final NameValidator INSTANCE = new NameValidator();
}
