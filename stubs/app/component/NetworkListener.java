// Stands in for ExoPlayer's NetworkTypeObserver listener entry: the owner told of network type changes.
package app.component;

public final class NetworkListener {
    public final Object owner;

    public NetworkListener(Object owner) {
        this.owner = owner;
    }
}
