// Stands in for Volley's Cache.Entry: what the HTTP cache keeps of a response.
package app.component;

import java.util.List;
import java.util.Map;

public final class CacheEntry {
    public String etag;
    public long lastModified;
    public long ttl;
    public long softTtl;
    public long maxAge;
    public List headers;
    public Map headerMap;
}
