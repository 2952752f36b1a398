// Stand-in for a Google Mobile Ads SDK internal (an ad unit descriptor).
package app.component;

public interface AdUnitInfo {}
