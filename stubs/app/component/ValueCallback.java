// Stands in for the ads SDK's value callback.
package app.component;

public interface ValueCallback {
    void onValue(Object value);
}
