// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.analytics;

import app.component.InstanceProvider;

public final class ListDefaults implements InstanceProvider {
    public static final ListDefaults instance = new ListDefaults();

    public ListDefaults(Object... args) {}

    public Object get() { return null; }
}
