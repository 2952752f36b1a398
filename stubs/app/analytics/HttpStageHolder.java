// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.analytics;

import app.component.InstanceProvider;

public final class HttpStageHolder implements InstanceProvider {
    public static final HttpStageHolder INSTANCE = new HttpStageHolder();

    public HttpStageHolder(Object... args) {}

    public Object get() { return null; }
}
