/*
 * A completion listener that marks its refresh controller as not running and then calls
 * scheduleRefresh(0L). Both steps run under the controller's lock, so other code synchronized on
 * the controller sees them together.
 */
package app.component;

public final class StopCallback implements CompletionListener {
    public final RefreshController controller;

    public StopCallback(RefreshController controller) {
        this.controller = controller;
    }

    @Override
    public final void onComplete() {
        RefreshController controller = this.controller;
        synchronized (controller) {
            controller.running = false;
            controller.scheduleRefresh(0L);
        }
    }
}
