// Stand-in for a Google Mobile Ads SDK internal (IAdListener).
package app.component;

public interface AdListener {}
