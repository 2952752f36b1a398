/*
 * Parses one JSON object into a hint string and a Bundle of string pairs. The reader must be
 * positioned at the object's start. The params value becomes the hint, the signal_dictionary
 * object supplies the bundle entries, and any other key is skipped.
 */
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

    public SignalResponse(JsonReader reader) throws IOException {
        Map dictionary = new HashMap();
        // The hint stays empty when the object has no params key.
        String params = "";
        reader.beginObject();
        while (reader.hasNext()) {
            String nextName = reader.nextName();
            // A null name is replaced with an empty string so hashCode cannot fail; it then
            // matches no case and its value is skipped.
            if (nextName == null) {
                nextName = "";
            }
            // The hash code narrows the key and equals confirms it, so a different key that shares
            // a hash still falls to the skip branch.
            int hashCode = nextName.hashCode();
            int keyCase;
            if (hashCode != -995427962) {
                if (hashCode == -271442291 && nextName.equals("signal_dictionary")) {
                    keyCase = 1;
                } else {
                    keyCase = -1;
                }
            } else if (nextName.equals("params")) {
                keyCase = 0;
            } else {
                keyCase = -1;
            }
            switch (keyCase) {
                case 0:
                    params = reader.nextString();
                    break;
                case 1:
                    // A repeated signal_dictionary key replaces the earlier map instead of merging
                    // with it.
                    dictionary = new HashMap();
                    reader.beginObject();
                    while (reader.hasNext()) {
                        dictionary.put(reader.nextName(), reader.nextString());
                    }
                    reader.endObject();
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        this.hint = params;
        reader.endObject();
        // Entries with a null key or value are left out of the bundle.
        for (Map.Entry entry : (Set<Map.Entry>) dictionary.entrySet()) {
            if (!(entry.getKey() == null || entry.getValue() == null)) {
                this.bundle.putString((String) entry.getKey(), (String) entry.getValue());
            }
        }
    }
}
