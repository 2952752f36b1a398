// Plain stand-in for the ads SDK's request configuration (its ad format code).
package app.component;

public class RequestConfiguration {
    public Format format;

    public static final class Format {
        public int code;
    }
}
