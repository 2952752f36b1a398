// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package d8;

import app.component.InstanceProvider;

public final class DeviceSignalSourceHolder implements InstanceProvider {
    public static final DeviceSignalSourceHolder INSTANCE = new DeviceSignalSourceHolder();

    public DeviceSignalSourceHolder(Object... args) {}

    public Object get() { return null; }
}
