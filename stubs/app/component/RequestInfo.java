// Plain stand-in for the ads SDK's built ad request.
package app.component;

import ads.client.RequestConfig;
import ads.client.RequestConfigInfo;
import ads.client.RequestMetadata;
import ads.client.SlotSize;

public class RequestInfo {
    public SlotSize size;
    public String adUnitId;
    public RequestMetadata metadata;
    public RequestConfig config;
    public RequestConfigInfo configInfo;
    public String url;
}
