// Plain stand-in for the ads SDK's action run when a load fails.
package app.component;

public interface FailureAction {
    void run();
}
