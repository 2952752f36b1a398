// Stand-in for the measurement SDK's app metadata parcel.
package app.analytics;

public final class AppMetadata {
    public final String appId;

    public AppMetadata(String appId) {
        this.appId = appId;
    }
}
