// Plain stand-in for an ads SDK (Google Mobile Ads) web view type.
package app.component;

public interface ContentHost {
    ResourcePool getAdConfig();
}
