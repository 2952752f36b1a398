// Stands in for the ads SDK's renamed Dagger map-provider contract: the map a provider holds.
package app.component;

import java.util.Map;

public interface MapProvider {
    Map getMap();
}
