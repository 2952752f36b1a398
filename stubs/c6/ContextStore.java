// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package c6;

import app.component.InstanceProvider;

public final class ContextStore implements InstanceProvider {
    public ContextStore(Object... args) {}

    public static Object create(Object... args) { return null; }

    public Object get() { return null; }
}
