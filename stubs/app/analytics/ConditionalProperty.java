// Stand-in for the measurement SDK's conditional user property parcel.
package app.analytics;

public final class ConditionalProperty {
}
