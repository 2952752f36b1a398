// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class DecoderFactory implements InstanceProvider {
    public DecoderFactory(Object... args) {}

    public Object get() { return null; }
}
