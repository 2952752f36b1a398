// Plain stand-in for the ads SDK's loaded result and its listener.
package app.component;

public class ReadyResult {
    public ResultListener listener;
}
