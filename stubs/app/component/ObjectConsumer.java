// Stands in for the ads SDK's consumer callback (a java.util.function.Consumer of Object).
package app.component;

public interface ObjectConsumer {
    void accept(Object value);
}
