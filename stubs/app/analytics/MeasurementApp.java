// Stand-in for the measurement SDK's app root: app id, per-app flag config, log and service connector.
package app.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class MeasurementApp {
    public final Config config = new Config();
    private final String appId;
    private final LogSet log = new LogSet();
    private final ServiceConnector connector = new ServiceConnector(this);

    public MeasurementApp(String appId) {
        this.appId = appId;
    }

    public ServiceConnector getServiceConnector() {
        return connector;
    }

    public MeasurementApp getAppInfo() {
        return this;
    }

    public String getAppId() {
        return appId;
    }

    public LogSet getLog() {
        return log;
    }

    public static final class Config {
        public final Map<String, Object> values = new HashMap<>();

        public Object getValue(String appId, Flags.Flag flag) {
            Object value = values.get(appId + "/" + flag.name);
            return value != null ? value : flag.defaultValue;
        }

        public boolean isEnabled(String appId, Flags.Flag flag) {
            return Boolean.TRUE.equals(getValue(appId, flag));
        }
    }

    public static final class LogSet {
        public final Level error = new Level(Log.ERROR);
        public final Level warning = new Level(Log.WARN);
        public final Level critical = new Level(Log.ASSERT);
    }

    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "FA", message);
        }

        public void logArg(String message, Object arg) {
            log(message + ": " + arg);
        }

        public void logArgs(String message, Object first, Object second, Object third) {
            log(message + ": " + first + ", " + second + ", " + third);
        }
    }
}
