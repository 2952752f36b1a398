// Stands in for the ads SDK's client service holder; its encoder turns a Map into JSON.
package ads.client;

import java.util.Map;
import org.json.JSONObject;

public final class ClientServices {
    public static final ClientServices instance = new ClientServices();
    public final Encoder encoder = new Encoder();
    public final app.component.DisplayUtil displayUtil = new app.component.DisplayUtil();

    public static final class Encoder {
        public JSONObject toJson(Map map) {
            return new JSONObject(map);
        }
    }
}
