// Plain stand-in for the ads SDK's request configuration (its ad format code).
package app.component;

public class RequestConfiguration {
    public Format format;
    public Object videoOptions;
    public Object extras;

    public static final class Format {
        public int code;
    }
}
