// Stand-in for kotlinx.coroutines' Mutex state Empty(locked).
package state;

public final class StateHolder {
    public final Object locked;

    public StateHolder(Object locked) {
        this.locked = locked;
    }

    @Override
    public String toString() {
        return "Empty[" + locked + "]";
    }
}
