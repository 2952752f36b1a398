// Stands in for a protobuf-lite EnumVerifier of ProtoMessage2's enum field.
package app.component;

public final class ValueChecker {
    public static final ValueChecker INSTANCE = new ValueChecker();
}
