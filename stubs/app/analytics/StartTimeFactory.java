// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.analytics;

import app.component.InstanceProvider;

public final class StartTimeFactory implements InstanceProvider {
    public static final StartTimeFactory INSTANCE = new StartTimeFactory();

    public StartTimeFactory(Object... args) {}

    public Object get() { return null; }
}
