// Stands in for the ads SDK's provider of merged settings maps.
package app.component;

public interface ValueProvider {
    app.common.ValueBundle getMergedResults();
}
