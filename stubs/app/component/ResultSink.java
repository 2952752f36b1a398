// Plain stand-in for the ads SDK's receiver of a loaded result.
package app.component;

public interface ResultSink {
    void deliver(Object result);
}
