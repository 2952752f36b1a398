// Stands in for the ads SDK's bundled media ParserException: malformed media data.
package com.google.android.gms.internal.ads;

public class zzcd extends Exception {
}
