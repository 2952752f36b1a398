// Stands in for the ads SDK's release callback.
package app.component;

public interface ReleaseCallback {
    void release();
}
