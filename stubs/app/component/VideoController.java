// Stand-in for a Google Mobile Ads SDK internal (IVideoController).
package app.component;

public interface VideoController {}
