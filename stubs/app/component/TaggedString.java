// Stands in for the ads SDK's string value paired with its kind.
package app.component;

public final class TaggedString {
    public final String value;
    public final int kind;

    public TaggedString(String value, int kind) {
        this.value = value;
        this.kind = kind;
    }
}
