// Stand-in for a Google Mobile Ads SDK internal (a listener registration key).
package async;

public interface ListenerKey {}
