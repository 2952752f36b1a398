// Plain stand-in for the ads SDK's request configuration.
package ads.client;

public class RequestConfig {
    public Object preloadedData;
    public Object preloadedExtras;
}
