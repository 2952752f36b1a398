// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package w5;

import app.component.InstanceProvider;

public final class AppContextSource implements InstanceProvider {
    public AppContextSource(Object... args) {}

    public Object get() { return null; }
}
