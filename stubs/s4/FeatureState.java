// Plain stand-in for the ads SDK's feature state: off, as no ad service runs.
package s4;

public final class FeatureState {
    public boolean isEnabled() {
        return false;
    }
}
