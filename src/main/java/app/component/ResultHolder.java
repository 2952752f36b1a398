package app.component;

import com.google.android.gms.internal.ads.zzalt;

/**
 * Holds either a value with its cache entry or a zzalt error. Each constructor leaves the other
 * side null, and handled starts false.
 */
public final class ResultHolder {
    public final Object value;
    public final CacheEntry entry;
    public final zzalt adError;
    public boolean handled = false;

    public ResultHolder(Object value, CacheEntry entry) {
        this.value = value;
        this.entry = entry;
        this.adError = null;
    }

    public ResultHolder(zzalt adError) {
        this.value = null;
        this.entry = null;
        this.adError = adError;
    }
}
