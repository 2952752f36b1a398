// Plain stand-in for the ads SDK's deprecated result request: it holds what it was built with.
package app.component;

import ads.client.RequestMetadata;
import ads.client.SlotSize;

public final class ResultRequestImpl implements ResultRequest {
    public final SlotSize size;
    public final String adUnitId;
    public final int maxVideoHeight;
    public final Object extras;
    public final RequestMetadata metadata;

    public ResultRequestImpl(SlotSize size, String adUnitId, int maxVideoHeight, Object extras, RequestMetadata metadata) {
        this.size = size;
        this.adUnitId = adUnitId;
        this.maxVideoHeight = maxVideoHeight;
        this.extras = extras;
        this.metadata = metadata;
    }
}
