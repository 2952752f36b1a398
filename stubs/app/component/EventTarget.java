// Plain stand-in for an ads SDK (Google Mobile Ads) event target: it holds no ad, so it accepts no event.
package app.component;

import java.util.Map;
import java.util.concurrent.Executor;

public abstract class EventTarget {
    public Executor executor;

    public abstract void dispatch();

    public static boolean accepts(EventTarget target, Map params) {
        return false;
    }
}
