// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package w5;

import app.component.InstanceProvider;

public final class GateSourceHolder implements InstanceProvider {
    public static final GateSourceHolder INSTANCE = new GateSourceHolder();

    public GateSourceHolder(Object... args) {}

    public Object get() { return null; }
}
