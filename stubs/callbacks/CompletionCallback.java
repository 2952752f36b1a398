// Stand-in for a Google Mobile Ads SDK internal (a completion callback).
package callbacks;

public interface CompletionCallback {
    void onSuccess();
}
