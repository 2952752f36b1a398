// Stands in for the ads SDK's key of its signals and renderer map.
package app.component;

public enum ProviderKey { SIGNALS, RENDERER }
