// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package w5;

import app.component.InstanceProvider;

public final class EntriesSignalSource implements InstanceProvider {
    public EntriesSignalSource(Object... args) {}

    public Object get() { return null; }
}
