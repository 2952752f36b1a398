// Stands in for the ads SDK's callback that writes a value into a message builder.
package app.component;

public interface BuilderCallback {
    void writeTo(MessageBuilder builder);
}
