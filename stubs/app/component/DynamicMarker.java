// Stand-in for a Google Mobile Ads SDK internal (a marker interface).
package app.component;

public interface DynamicMarker {}
