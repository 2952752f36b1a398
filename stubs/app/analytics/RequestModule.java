// Plain stand-in for an ads SDK (Google Mobile Ads) type.
package app.analytics;

public interface RequestModule {
}
