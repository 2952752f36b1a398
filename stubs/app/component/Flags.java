// Plain stand-in for the Google Mobile Ads flag table with their defaults.
package app.component;

import java.util.function.Supplier;

public final class Flags {
    public static final Supplier<Object> ALTERNATE_SIGNAL = () -> Boolean.FALSE;
    public static final Supplier<Object> multiWindowCheckEnabled = () -> Boolean.TRUE;
    public static final Supplier<Object> usePlatformMultiWindow = () -> Boolean.FALSE;
    public static final Supplier<Object> multiWindowToleranceDp = () -> 10;
    public static final Supplier<Object> CONSENT_STRING_ENABLED = () -> Boolean.TRUE;
    public static final Supplier<Object> FC_CONSENT_ENABLED = () -> Boolean.TRUE;
    public static final Supplier<Object> IAB_CONSENT_ENABLED = () -> Boolean.TRUE;
    public static final Supplier<Object> APP_SETTINGS_ENABLED = () -> Boolean.TRUE;
    public static final Supplier<Object> OMID_ENABLED = () -> Boolean.TRUE;
    public static final Supplier<Object> reportUnmatchedUris = () -> Boolean.FALSE;
    public static final Supplier<Object> singletonEnabled = () -> Boolean.TRUE;
    public static final Supplier<Object> submitSignalTask = () -> Boolean.FALSE;
    public static final Supplier<Object> TIMEOUT_MILLIS = () -> 10000L;
    public static final Supplier<Object> signalTimeoutSeconds = () -> 0;
}
