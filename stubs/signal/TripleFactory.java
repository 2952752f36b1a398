// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package signal;

import app.component.InstanceProvider;

public final class TripleFactory implements InstanceProvider {
    public TripleFactory(Object... args) {}

    public Object get() { return null; }
}
