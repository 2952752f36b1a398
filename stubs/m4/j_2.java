// Stand-in for the Google Mobile Ads SDK's LoadAdError (obfuscated m4.j_2): b code, c message, f response info.
package m4;

public final class j_2 {
    public final int b;
    public final String c;
    public final Object f = null;

    public j_2(int code, String message) {
        b = code;
        c = message;
    }

    public static j_2 noFill() {
        return new j_2(3, "No fill.");
    }
}
