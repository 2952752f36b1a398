package signal;

import android.os.Bundle;
import android.util.JsonReader;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class SignalResponse {
    public String key;
    public Bundle bundle = new Bundle();
    public final String hint;

    /**
     * Reads one JSON object: "params" becomes hint and "signal_dictionary" becomes the bundle;
     * every other key is skipped.
     */
    public SignalResponse(JsonReader reader) throws IOException {
        Map hashMap = new HashMap();
        String nextString = "";
        reader.beginObject();
        while (reader.hasNext()) {
            String nextName = reader.nextName();
            if (nextName == null) {
                nextName = "";
            }
            // Hash-code switch for a string switch; equals still guards against collisions.
            int hashCode = nextName.hashCode();
            int i;
            if (hashCode != -995427962) {
                if (hashCode == -271442291 && nextName.equals("signal_dictionary")) {
                    i = 1;
                } else {
                    i = -1;
                }
            } else if (nextName.equals("params")) {
                i = 0;
            } else {
                i = -1;
            }
            switch (i) {
                case 0:
                    nextString = reader.nextString();
                    break;
                case 1:
                    // A repeated "signal_dictionary" replaces the earlier map rather than merging
                    // with it.
                    hashMap = new HashMap();
                    reader.beginObject();
                    while (reader.hasNext()) {
                        // Dictionary values must be JSON strings; nextString throws on nested
                        // objects or arrays.
                        hashMap.put(reader.nextName(), reader.nextString());
                    }
                    reader.endObject();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        // hint is "" when "params" is absent.
        this.hint = nextString;
        reader.endObject();
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            // Entries with a null key or value are left out of the bundle.
            if (!(entry.getKey() == null || entry.getValue() == null)) {
                this.bundle.putString((String) entry.getKey(), (String) entry.getValue());
            }
        }
    }
}
