// Plain stand-in for an ads SDK (Google Mobile Ads) web view type.
package w5;

public class JsBridge {
}
