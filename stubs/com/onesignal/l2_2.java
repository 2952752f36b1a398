// Plain stand-in for OneSignal's obfuscated subscription state (l2_2): toJSONObject() gives the state as JSON.
package com.onesignal;

import org.json.JSONObject;

public class l2_2 {
    public final JSONObject state;

    public l2_2(JSONObject state) {
        this.state = state;
    }

    public JSONObject toJSONObject() {
        return state;
    }
}
