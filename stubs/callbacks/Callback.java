// Plain stand-in for the ads SDK's queued callback.
package callbacks;

public interface Callback {
    void run();
}
