/*
 * Stamps a fixed container version into the sdk_env object of a JSON payload.
 */
package app.component;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonContainerVersion implements w5.Signal {
   public static final JsonContainerVersion INSTANCE = new JsonContainerVersion();

   @Override
   public void write(Object json) {
      JSONObject jsonObject = (JSONObject)json;

      // If sdk_env is absent, getJSONObject throws and the payload is left unchanged.
      try {
         jsonObject.getJSONObject("sdk_env").put("container_version", 12451000);
      } catch (JSONException ignored) {
      }

   }
}
