// Plain stand-in for the ads SDK's built ad request.
package app.component;

import ads.client.RequestMetadata;
import ads.client.SlotSize;

public class RequestInfo {
    public SlotSize size;
    public String adUnitId;
    public RequestMetadata metadata;
}
