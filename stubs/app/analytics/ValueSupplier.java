// Stand-in for the measurement SDK's flag-supplier interface.
package app.analytics;

public interface ValueSupplier {
    Object provide();
}
