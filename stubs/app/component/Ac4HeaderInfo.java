// Stands in for ExoPlayer's Ac4Util.SyncFrameInfo: what an AC-4 sync frame header tells.
package app.component;

public final class Ac4HeaderInfo {
    public final int sampleRate;
    public final int frameSize;
    public final int sampleCount;

    public Ac4HeaderInfo(int sampleRate, int frameSize, int sampleCount) {
        this.sampleRate = sampleRate;
        this.frameSize = frameSize;
        this.sampleCount = sampleCount;
    }
}
