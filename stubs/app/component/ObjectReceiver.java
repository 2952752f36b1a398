// Plain stand-in for the ads SDK's second consumer callback.
package app.component;

public interface ObjectReceiver {
    void accept(Object value);
}
