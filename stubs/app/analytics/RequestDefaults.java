// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.analytics;

import app.component.InstanceProvider;

public final class RequestDefaults implements InstanceProvider {
    public static final RequestDefaults instance = new RequestDefaults();

    public RequestDefaults(Object... args) {}

    public Object get() { return null; }
}
