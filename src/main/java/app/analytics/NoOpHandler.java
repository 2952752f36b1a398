/*
 * Serves several small roles through shared instances. provide returns the current CollectionFlags
 * value, getDefault supplies no client handle, and release disposes an object. The class also
 * holds static markers for the locked, unlocked and unlock-failure states, with state holders
 * preset to the locked and unlocked markers.
 */
package app.analytics;

import config.CollectionFlags;

import ads.ClientHandle;

import component.ClientSource;
import component.IndexedAction;
import component.IndexedCallback;
import component.ObjectReleaser;
import component.Releasable;

import geometry.PointTarget;

import markers.Marker;

import state.StateHolder;

public class NoOpHandler implements ValueSupplier, ClientSource, ObjectReleaser {
    public static final NoOpHandler FLAG_SUPPLIER = new NoOpHandler();
    public static final NoOpHandler CLIENT_SOURCE = new NoOpHandler();
    public static final IndexedAction EXECUTOR_ONE = new IndexedAction(1);
    public static final NoOpHandler RELEASER = new NoOpHandler();
    public static final IndexedCallback CALLBACK_ZERO = new IndexedCallback(0);
    public static final Marker UNLOCK_FAIL = new Marker("UNLOCK_FAIL");
    public static final Marker LOCKED_STATE = new Marker("LOCKED");
    public static final Marker UNLOCKED_STATE = new Marker("UNLOCKED");
    public static final StateHolder LOCKED_WRAPPER = new StateHolder(LOCKED_STATE);
    public static final StateHolder UNLOCKED_WRAPPER = new StateHolder(UNLOCKED_STATE);

    @Override
    public Object provide() {
        FlagContext config = Flags.flagContext;
        return CollectionFlags.INSTANCE.get().value();
    }

    @Override
    public ClientHandle getDefault() {
        // Callers of this source always get null instead of a client handle.
        return null;
    }

    public void process(PointTarget target, float first, float second) {
        throw null;
    }

    @Override
    public void release(Object releasable) {
        ((Releasable) releasable).dispose();
    }
}
