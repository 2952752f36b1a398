// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package signal;

import app.component.InstanceProvider;

public final class EventReporter implements InstanceProvider {
    public EventReporter(Object... args) {}

    public static Object report(Object... args) { return null; }

    public Object get() { return null; }
}
