// Stand-in for a Google Mobile Ads SDK internal (the completion target of a remote call).
package app.component;

public interface AttachTarget {}
