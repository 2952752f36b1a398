// Stands in for the ads SDK's extension-API listener told of info and snapshots.
package app.component;

public interface HelperListener {
    void onInfo(Object info);

    void onSnapshot(Object snapshot);
}
