// Stands in for a protobuf-lite EnumVerifier of a RecordMessage enum field.
package app.component;

public final class ItemValidator {
    public static final ItemValidator INSTANCE = new ItemValidator();
}
