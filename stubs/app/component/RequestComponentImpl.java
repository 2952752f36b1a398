// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class RequestComponentImpl implements RequestComponent {
    public RequestComponentImpl(Object... args) {}
}
