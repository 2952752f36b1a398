// Plain stand-in for the ads SDK's bundle of two merged settings maps.
package app.common;

import java.util.Map;

public final class ValueBundle {
    public final Map first;
    public final Map second;

    public ValueBundle(Map first, Map second, int kind) {
        this.first = first;
        this.second = second;
    }
}
