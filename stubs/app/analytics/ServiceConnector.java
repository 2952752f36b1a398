// Stand-in for the measurement SDK's service client: runs work once the measurement service is bound.
package app.analytics;

import android.os.Looper;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.List;

public class ServiceConnector {
    public final MeasurementApp app;
    public MeasurementService service;
    public final List<Runnable> pending = new ArrayList<>();
    public long lastActivity;

    public ServiceConnector(MeasurementApp app) {
        this.app = app;
    }

    public void checkOnWorkerThread() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            throw new IllegalStateException("Call expected from worker thread");
        }
    }

    public void checkInitialized() {
        if (app.getAppId() == null) {
            throw new IllegalStateException("Not initialized");
        }
    }

    public void enqueue(Runnable task) {
        if (service != null) {
            task.run();
        } else {
            pending.add(task);
        }
    }

    public AppMetadata createMetadata(boolean withAppId) {
        return new AppMetadata(withAppId ? app.getAppId() : null);
    }

    public void resetIdleTimer() {
        lastActivity = System.currentTimeMillis();
    }

    public void sendToService(MeasurementService service, ConditionalProperty property, AppMetadata metadata) {
        try {
            service.setConditionalProperty(property, metadata);
        } catch (RemoteException e) {
            app.getLog().error.logArg("Failed to send conditional property to the service", e);
        }
    }
}
