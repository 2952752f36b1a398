// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder.
package app.component;

public final class Clock implements InstanceProvider {
    public Clock(Object... args) {}

    public static ClockState currentState(Object... args) { return null; }

    public Object get() { return null; }
}
