// Plain stand-in for the ads SDK's JavaScript message listener.
package app.component;

import java.util.Map;

public interface MessageListener {
    void onMessage(Object source, Map params);
}
