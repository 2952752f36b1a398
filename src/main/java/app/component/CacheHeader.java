package app.component;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CacheHeader {
    public long expiry;
    public final List headers;
    public final String key;
    public final long lastModified;
    public final long ttl;
    public final long softTtl;
    public final long maxAge;
    public final String etag;

    /**
     * A non-null list wins. Otherwise map must be non-null, and it is copied into Header entries
     * in its iteration order.
     */
    private static List toHeaderList(List list, Map map) {
        if (list != null) {
            return list;
        }
        ArrayList arrayList = new ArrayList<>(map.size());
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            arrayList.add(new Header((String) entry.getKey(), (String) entry.getValue()));
        }
        return arrayList;
    }

    /**
     * Fields are read in a fixed order that must match the writer: magic, key, etag, four longs,
     * then a counted list of name/value pairs.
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
        // A negative count is rejected. Zero yields an immutable empty list, which is fine because
        // the loop never runs.
        if (size < 0) {
            throw new IOException("readHeaderList size=" + size);
        }
        List headerList = size == 0 ? Collections.emptyList() : new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // Interning lets repeated header names and values share one String.
            String name = CacheStreams.readString(stream).intern();
            String value = CacheStreams.readString(stream).intern();
            headerList.add(new Header(name, value));
        }
        return new CacheHeader(key, etag, lastModified, ttl, softTtl, maxAge, headerList);
    }

    public CacheHeader(String str, CacheEntry entry) {
        this(str, entry.etag, entry.lastModified, entry.ttl, entry.softTtl, entry.maxAge, toHeaderList(entry.headers, entry.headerMap));
    }

    public CacheHeader(String str, String str2, long j, long j2, long j3, long j4, List list) {
        this.key = str;
        // An empty etag is stored as null, so readers need test only for null.
        this.etag = true == "".equals(str2) ? null : str2;
        this.lastModified = j;
        this.ttl = j2;
        this.softTtl = j3;
        this.maxAge = j4;
        this.headers = list;
    }
}
