package app.component;

public final class StopCallback implements CompletionListener {
    public final RefreshController providerImpl;

    public StopCallback(RefreshController controller) {
        this.providerImpl = controller;
    }

    @Override
    public final void onComplete() {
        RefreshController controller = this.providerImpl;
        // Clearing running and scheduling a refresh with 0L form one step for any code that also
        // locks the controller.
        synchronized (controller) {
            controller.running = false;
            controller.scheduleRefresh(0L);
        }
    }
}
