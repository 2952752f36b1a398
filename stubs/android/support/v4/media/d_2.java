// Stand-in for an R8 outline (obfuscated name kept): a StringBuilder started with the text.
package android.support.v4.media;

public final class d_2 {
    public static StringBuilder b(String text) {
        return new StringBuilder(text);
    }
}
