// Plain stand-in for an R8 constructor-marker parameter type (not a real AndroidX class).
package android.support.v4.media;

public final class MediaParam {
}
