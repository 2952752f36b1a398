// Plain stand-in for the ads SDK's signal session: it knows no ad host, so no URI is its own.
package signal;

import android.net.Uri;
import app.component.InstanceProvider;
import java.util.concurrent.atomic.AtomicInteger;

public class SessionManager {
    public InstanceProvider reportingClient;
    public InstanceProvider reportingContext;
    public final AtomicInteger counter = new AtomicInteger();
    public boolean flag;
    public String option = "";
    public final EventLogger eventLogger = new EventLogger();

    public boolean isAllowedUri(Uri uri) {
        return false;
    }

    public static Uri appendParam(Uri uri, String name, String value) {
        return uri.buildUpon().appendQueryParameter(name, value).build();
    }

    public static final class EventLogger {
        public void ping(String url, Object extras) {}
    }
}
