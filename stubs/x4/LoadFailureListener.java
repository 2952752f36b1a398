// Plain stand-in for the ads SDK's listener told when an ad fails to load.
package x4;

public interface LoadFailureListener {
    void onLoadFailed(m4.AdErrorInfo error);
}
