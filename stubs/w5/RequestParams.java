// Plain stand-in for an ads SDK (Google Mobile Ads) type.
package w5;


public class RequestParams {
    public java.util.List entries;
    public android.os.Bundle extras;
    public android.content.pm.PackageInfo packageInfo;
}
