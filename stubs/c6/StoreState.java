// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package c6;

import app.component.InstanceProvider;

public final class StoreState implements InstanceProvider {
    public static final InstanceProvider current = InstanceProvider.ofNullable(null);

    public StoreState(Object... args) {}

    public Object get() { return null; }
}
