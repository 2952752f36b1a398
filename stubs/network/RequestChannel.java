// Plain stand-in for an ads SDK (Google Mobile Ads) type.
package network;

public interface RequestChannel {
}
