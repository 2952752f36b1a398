// Stand-in for a phenotype flag-supplier interface read through getRemoteConfig().
package app.analytics;

public interface Provider {
    Object getRemoteConfig();
}
