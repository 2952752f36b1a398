// Plain stand-in for the ads SDK's app event listener.
package ads.client;

public interface EventListener {
    void onEvent(String name, String data);
}
