// Stands in for the media library's Ogg StreamReader base: header state and time/granule conversion at the codec's rate.
package app.component;

import com.google.android.gms.internal.ads.zzcd;
import t1.ValueHolder;

public abstract class OggStreamReader {
    public int sampleRate = 48000;

    public abstract long getPacketDuration(ParsableBytes packet);

    public abstract boolean readHeaders(ParsableBytes packet, long position, ValueHolder setupData) throws zzcd;

    public void resetState(boolean headerData) {}

    public long convertTimeToGranule(long timeUs) {
        return timeUs * sampleRate / 1000000L;
    }
}
