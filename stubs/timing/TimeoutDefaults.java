// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package timing;

import app.component.InstanceProvider;

public final class TimeoutDefaults implements InstanceProvider {
    public static final TimeoutDefaults INSTANCE = new TimeoutDefaults();

    public TimeoutDefaults(Object... args) {}

    public Object get() { return null; }
}
