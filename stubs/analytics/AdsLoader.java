// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package analytics;

import app.component.InstanceProvider;

public final class AdsLoader implements InstanceProvider {
    public AdsLoader(Object... args) {}

    public Object get() { return null; }
}
