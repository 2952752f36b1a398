/*
 * A signal that writes its decoder property map into a JSON object under "video_decoders", using
 * the shared client encoder. If encoding fails, a warning is logged and the object is left without
 * that key.
 */
package app.component;

import ads.client.ClientServices;
import app.component.AdLog;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class VideoDecodersEncoder implements w5.Signal {
    public final Map decoderProperties;

    @Override
    public final void write(Object obj) {
        JSONObject object = (JSONObject) obj;
        try {
            object.put("video_decoders", ClientServices.instance.encoder.toJson(this.decoderProperties));
        } catch (JSONException e) {
            // String.valueOf turns a null exception message into the text "null", so concat never
            // receives null.
            AdLog.warn("Could not encode video decoder properties: ".concat(String.valueOf(e.getMessage())));
        }
    }

    public VideoDecodersEncoder(Map decoderProperties) {
        this.decoderProperties = decoderProperties;
    }
}
