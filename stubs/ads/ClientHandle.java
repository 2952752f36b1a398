// Plain stand-in for a Google Mobile Ads client handle.
package ads;

public interface ClientHandle {
}
