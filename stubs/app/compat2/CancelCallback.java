// Stand-in for a library's cancel callback.
package app.compat2;

public interface CancelCallback {
    void onCancelled();
}
