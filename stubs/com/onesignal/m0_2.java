// Plain stand-in for OneSignal's obfuscated state (m0_2): toJSONObject() gives the state as JSON.
package com.onesignal;

import org.json.JSONObject;

public class m0_2 {
    public final JSONObject state;

    public m0_2(JSONObject state) {
        this.state = state;
    }

    public JSONObject toJSONObject() {
        return state;
    }
}
