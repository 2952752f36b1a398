// Stands in for the ads SDK's completion callback.
package app.component;

public interface CompletionListener {
    void onComplete();
}
