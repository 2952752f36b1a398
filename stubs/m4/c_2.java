// Stand-in for the Google Mobile Ads SDK's AdListener (obfuscated m4.c_2): a closed, b failed, e opened, G clicked.
package m4;

public abstract class c_2 {
    public void a() {}

    public void b(j_2 error) {}

    public void e() {}

    public void G() {}
}
