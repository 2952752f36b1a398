// Plain stand-in for an ads SDK (Google Mobile Ads) web view type.
package s4;

public interface OverlayListener {
}
