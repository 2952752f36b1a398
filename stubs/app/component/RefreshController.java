// Stands in for the ads SDK's ad refresh controller: no ad is ever refreshed here.
package app.component;

public class RefreshController {
    public boolean running;

    public void scheduleRefresh(long delayMs) {
    }
}
