// Plain stand-in for the ads SDK's OMID signal source: the ad formats asked for.
package w5;

import java.util.Set;

public class OmidSignalSource {
    public Set<String> adFormats;
}
