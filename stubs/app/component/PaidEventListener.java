// Stand-in for a Google Mobile Ads SDK internal (IOnPaidEventListener).
package app.component;

public interface PaidEventListener {}
