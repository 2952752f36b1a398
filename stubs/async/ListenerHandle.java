// Stand-in for a Google Mobile Ads SDK internal (a listener registration handle).
package async;

public interface ListenerHandle {}
