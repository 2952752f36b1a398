// Stands in for the ads SDK's JSON helper: the child object under a key, made and put there if absent.
package app.compat2;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtil {
    public static JSONObject childObject(JSONObject json, String key) throws JSONException {
        JSONObject child = json.optJSONObject(key);
        if (child == null) {
            child = new JSONObject();
            json.put(key, child);
        }
        return child;
    }
}
