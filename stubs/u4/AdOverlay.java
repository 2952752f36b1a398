// Plain stand-in for an ads SDK (Google Mobile Ads) web view type.
package u4;

public interface AdOverlay {
}
