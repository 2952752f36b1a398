// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package signal;

import app.component.InstanceProvider;

public final class SourcesProviderFactory implements InstanceProvider {
    public SourcesProviderFactory(Object... args) {}

    public Object get() { return null; }
}
