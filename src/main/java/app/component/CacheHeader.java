/*
 * Holds the metadata of one cached response: key, etag, timestamps, TTL values and header pairs.
 * It is built either from a stream record by read or from a CacheEntry. read checks a leading int
 * marker, then reads fields in a fixed order, so the writer must use the same order. Both paths
 * end in the full constructor, which stores an empty etag as null.
 */
package app.component;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CacheHeader {
    /**
     * Neither constructor sets expiry, so it stays 0 until a caller assigns it.
     */
    public long expiry;
    public final List headers;
    public final String key;
    public final long lastModified;
    public final long ttl;
    public final long softTtl;
    public final long maxAge;
    public final String etag;

    /**
     * Returns the given list as is when it is non-null. Otherwise it builds one Header per map
     * entry, in the map's iteration order, so headerMap must be non-null whenever headers is null.
     */
    private static List toHeaderList(List headers, Map headerMap) {
        if (headers != null) {
            return headers;
        }
        ArrayList headerList = new ArrayList<>(headerMap.size());
        for (Map.Entry entry : (Set<Map.Entry>) headerMap.entrySet()) {
            headerList.add(new Header((String) entry.getKey(), (String) entry.getValue()));
        }
        return headerList;
    }

    /**
     * Reads, in order: marker int, key, etag, lastModified, ttl, softTtl, maxAge, header count,
     * then count pairs of name and value strings.
     */
    public static CacheHeader read(CacheInputStream stream) throws IOException {
        // Magic number that marks a cache header record.
        if (CacheStreams.readInt(stream) != 538247942) {
            throw new IOException();
        }
        String key = CacheStreams.readString(stream);
        String etag = CacheStreams.readString(stream);
        long lastModified = CacheStreams.readLong(stream);
        long ttl = CacheStreams.readLong(stream);
        long softTtl = CacheStreams.readLong(stream);
        long maxAge = CacheStreams.readLong(stream);
        int size = CacheStreams.readInt(stream);
        // A negative count ends the read with an IOException that carries the value, for example
        // "readHeaderList size=-1".
        if (size < 0) {
            throw new IOException("readHeaderList size=" + size);
        }
        // A zero count uses Collections.emptyList(), which is never added to because the loop then
        // runs no times.
        List headerList = size == 0 ? Collections.emptyList() : new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // Names and values are interned, so repeated header strings across records share one
            // instance.
            String name = CacheStreams.readString(stream).intern();
            String value = CacheStreams.readString(stream).intern();
            headerList.add(new Header(name, value));
        }
        return new CacheHeader(key, etag, lastModified, ttl, softTtl, maxAge, headerList);
    }

    public CacheHeader(String key, CacheEntry entry) {
        this(key, entry.etag, entry.lastModified, entry.ttl, entry.softTtl, entry.maxAge, toHeaderList(entry.headers, entry.headerMap));
    }

    public CacheHeader(String key, String etag, long lastModified, long ttl, long softTtl, long maxAge, List headers) {
        this.key = key;
        // An empty etag becomes null. A null etag stays null, because "".equals(null) is false.
        this.etag = true == "".equals(etag) ? null : etag;
        this.lastModified = lastModified;
        this.ttl = ttl;
        this.softTtl = softTtl;
        this.maxAge = maxAge;
        this.headers = headers;
    }
}
