// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class FeedbackFactory implements InstanceProvider {
    public FeedbackFactory(Object... args) {}

    public Object get() { return null; }
}
