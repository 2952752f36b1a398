// Plain stand-in for a Google Mobile Ads default-client source.
package component;

import ads.ClientHandle;

public interface ClientSource {
    ClientHandle getDefault();
}
