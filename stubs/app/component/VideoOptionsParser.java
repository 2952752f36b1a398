// Plain stand-in for the ads SDK's video options reader; no options are set, so no maximum height.
package app.component;

public final class VideoOptionsParser {
    public int maxHeight = -1;

    public VideoOptionsParser(Object videoOptions) {}

    public VideoOptionsParser parse() {
        return this;
    }
}
