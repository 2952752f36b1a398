// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.analytics;

import app.component.InstanceProvider;

public final class SignalsTaskFactory implements InstanceProvider {
    public static final SignalsTaskFactory INSTANCE = new SignalsTaskFactory();

    public SignalsTaskFactory(Object... args) {}

    public Object get() { return null; }
}
