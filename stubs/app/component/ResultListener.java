// Plain stand-in for the ads SDK's result listener.
package app.component;

public interface ResultListener {
    void dispatch(Object eventData);
}
