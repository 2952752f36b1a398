// Stands in for Volley's DiskBasedCache.CountingInputStream: a cache file's stream.
package app.component;

import java.io.FilterInputStream;
import java.io.InputStream;

public final class CacheInputStream extends FilterInputStream {
    public CacheInputStream(InputStream in) {
        super(in);
    }
}
