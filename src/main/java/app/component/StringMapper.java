package app.component;

/**
 * Wraps a non-null String in a TaggedString tagged 1 and passes null through as null; the cast
 * throws for any non-String input.
 */
public final class StringMapper implements ValueMapper {
    public static final StringMapper INSTANCE = new StringMapper();

    @Override // app.component.ValueMapper
    public final Object apply(Object obj) {
        String value = (String) obj;
        if (value == null) {
            return null;
        }
        return new TaggedString(value, 1);
    }
}
