// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class SdkExecutors implements InstanceProvider {
    public static final BackgroundExecutor background = Runnable::run;

    public SdkExecutors(Object... args) {}

    public Object get() { return null; }
}
