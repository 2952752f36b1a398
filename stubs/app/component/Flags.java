// Plain stand-in for the Google Mobile Ads flag table (the flag ObjectUtils reads).
package app.component;

import java.util.function.Supplier;

public final class Flags {
    public static final Supplier<Object> singletonEnabled = () -> Boolean.TRUE;
}
