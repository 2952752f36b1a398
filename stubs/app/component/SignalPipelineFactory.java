// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class SignalPipelineFactory implements InstanceProvider {
    public SignalPipelineFactory(Object... args) {}

    public Object get() { return null; }
}
