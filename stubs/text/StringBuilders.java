// Stand-in for an R8 string-builder outline: a StringBuilder holding the five parts.
package text;

public final class StringBuilders {
    public static StringBuilder of(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
