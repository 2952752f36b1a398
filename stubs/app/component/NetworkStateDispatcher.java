// Stands in for ExoPlayer's network-type callback: hands the new network type to its owner.
package app.component;

import java.util.function.IntConsumer;

public final class NetworkStateDispatcher {
    public static void dispatchState(Object owner, int state) {
        ((IntConsumer) owner).accept(state);
    }
}
