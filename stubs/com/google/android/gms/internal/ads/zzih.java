// Stands in for the ads SDK's bundled ExoPlayer ExoPlaybackException: a failed playback message.
package com.google.android.gms.internal.ads;

public class zzih extends Exception {
}
