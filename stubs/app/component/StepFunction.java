// Plain stand-in for an ads SDK (Google Mobile Ads) future callback.
package app.component;

public final class StepFunction {
    public StepFunction(Object... args) {}
}
