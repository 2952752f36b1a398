// Plain stand-in for an R8 marker type of the ads SDK (only a constructor parameter type).
package android.support.v4.media;

public final class a_2 {
}
