// Plain stand-in for an ads SDK (Google Mobile Ads) type.
package app.component;

public interface PendingTask {
    void complete();
}
