// Stands in for Play Core asset-delivery's internal registry of extraction sessions by id.
package t7;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class SessionRegistry {
    public final Map<Integer, SessionEntry> sessions = new HashMap<>();

    /** The name of the asset pack that a session update bundle is about. */
    public static String getName(Bundle bundle) {
        return bundle.getString("pack_name");
    }
}
