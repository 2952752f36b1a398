/*
 * Writes an app-set ID and its source code, as keys pvid and pvid_s, into a child object of the
 * JSONObject target that JsonUtil.childObject returns.
 */
package w5;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class AppSetIdSignal implements Signal {
    public final String pvid;
    public final int pvidSource;

    public AppSetIdSignal(String pvid, int pvidSource) {
        this.pvid = pvid;
        this.pvidSource = pvidSource;
    }

    @Override
    public final void write(Object target) {
        JSONObject json = (JSONObject) target;
        // Nothing is written when the ID is null or empty or the source is -1.
        if (TextUtils.isEmpty(this.pvid) || this.pvidSource == -1) {
            return;
        }
        try {
            JSONObject child = app.compat2.JsonUtil.childObject(json, "");
            child.put("pvid", this.pvid);
            child.put("pvid_s", this.pvidSource);
        } catch (JSONException e) {
            app.component.AdLog.error("Failed putting gms core app set ID info.", e);
        }
    }
}
