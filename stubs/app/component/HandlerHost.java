// Plain stand-in for the ads SDK's JavaScript listener host: it holds no ad, so it handles no message.
package app.component;

import java.util.Map;
import java.util.concurrent.Executor;

public class HandlerHost {
    public Executor executor;

    public static boolean shouldHandle(HandlerHost host, Map params) {
        return false;
    }
}
