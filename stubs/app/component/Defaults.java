// Stand-in for a Google Mobile Ads SDK internal (a defaults holder).
package app.component;

public interface Defaults {}
