// Stand-in for a Google Mobile Ads SDK internal (a registry of listener handles guarded by a lock).
package app.component;

import java.util.Collection;

public class ListenerRegistry {
    public final Object lock = new Object();
    public final Collection handles;

    public ListenerRegistry() {
        this(new java.util.HashSet());
    }

    public ListenerRegistry(Collection handles) {
        this.handles = handles;
    }
}
