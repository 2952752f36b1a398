/*
 * Holds a consent status for each ConsentType: granted (true), denied (false) or unset (null). It
 * reads statuses from a bundle or a compact string and writes them back as a string. The combining
 * methods, intersect and withFallback, leave both operands unchanged and build a fresh EnumMap for
 * the result. equals and hashCode compare statuses through statusCode, so an entry set to null and
 * a missing entry count as the same status.
 */
package app.analytics;

import android.os.Bundle;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Iterator;

public final class ConsentSettings {
    public static final ConsentSettings DEFAULT;
    /**
     * A null value or a missing key both mean unset, and every reader here treats the two the same
     * way.
     */
    public final EnumMap statuses;

    static {
        // Both types are unset, so isGranted reports true for each of them.
        DEFAULT = new ConsentSettings(null, null);
    }

    /**
     * The given map's entries are copied into a new map rather than kept by reference.
     */
    public ConsentSettings(EnumMap enumMap) {
        this.statuses = new EnumMap(ConsentType.class);
        this.statuses.putAll(enumMap);
    }

    public ConsentSettings(Boolean adStorage, Boolean analyticsStorage) {
        this.statuses = new EnumMap(ConsentType.class);
        this.statuses.put(ConsentType.AD_STORAGE, adStorage);
        this.statuses.put(ConsentType.ANALYTICS_STORAGE, analyticsStorage);
    }

    /**
     * Every ConsentType is read from the bundle under its key. A missing key or any value other
     * than "granted" or "denied" becomes unset.
     */
    public static ConsentSettings fromBundle(Bundle bundle) {
        if (bundle == null) {
            return DEFAULT;
        }
        EnumMap<ConsentType, Boolean> enumMap = new EnumMap<ConsentType, Boolean>(ConsentType.class);
        ConsentType[] consentTypeArray = ConsentType.values();
        int length = consentTypeArray.length;
        for (int i = 0; i < length; ++i) {
            ConsentType consentType = consentTypeArray[i];
            enumMap.put(consentType, ConsentSettings.parseStatus(bundle.getString(consentType.key)));
        }
        return new ConsentSettings(enumMap);
    }

    // Characters after the two-character prefix hold one status per type: '1', '0' or '-'.
    public static ConsentSettings fromString(String value) {
        EnumMap<ConsentType, Boolean> enumMap = new EnumMap<>(ConsentType.class);
        ConsentType[] consentTypeArray = ConsentType.ORDERED;
        if (value != null) {
            // Only the first two ORDERED types are read, starting after the prefix. For example,
            // "G1-0" gives AD_STORAGE unset and ANALYTICS_STORAGE denied. A string too short to
            // reach a position leaves that type out, which reads the same as unset.
            for (int i = 0; i < 2; ++i) {
                ConsentType consentType = consentTypeArray[i];
                int position = i + 2;
                if (position >= value.length()) continue;
                char flag = value.charAt(position);
                Boolean status = null;
                if (flag != '-') {
                    // A character other than '0', '1' or '-' also becomes unset.
                    status = flag != '0' ? (flag != '1' ? null : Boolean.TRUE) : Boolean.FALSE;
                }
                enumMap.put(consentType, status);
            }
        }
        return new ConsentSettings(enumMap);
    }

    public static Boolean parseStatus(String value) {
        if (value == null) {
            return null;
        }
        if (value.equals("granted")) {
            return Boolean.TRUE;
        }
        if (value.equals("denied")) {
            return Boolean.FALSE;
        }
        return null;
    }

    /**
     * Combines the two settings type by type. Where both are set, the result is granted only if
     * both are granted. Where one is unset, the other's status is used. For example, granted with
     * unset gives granted, and granted with denied gives denied.
     */
    public final ConsentSettings intersect(ConsentSettings other) {
        EnumMap<ConsentType, Boolean> enumMap = new EnumMap<>(ConsentType.class);
        for (ConsentType consentType : ConsentType.values()) {
            Boolean status = (Boolean) this.statuses.get(consentType);
            Boolean otherStatus = (Boolean) other.statuses.get(consentType);
            if (status == null) {
                status = otherStatus;
            } else if (otherStatus != null) {
                status = status && otherStatus;
            }
            enumMap.put(consentType, status);
        }
        return new ConsentSettings(enumMap);
    }

    /**
     * This object's own status wins, and the other's is used only where this one is unset. For
     * example, unset here and denied there gives denied.
     */
    public final ConsentSettings withFallback(ConsentSettings other) {
        EnumMap<ConsentType, Boolean> enumMap = new EnumMap<>(ConsentType.class);
        for (ConsentType consentType : ConsentType.values()) {
            Boolean status = (Boolean) this.statuses.get(consentType);
            if (status == null) {
                status = (Boolean) other.statuses.get(consentType);
            }
            enumMap.put(consentType, status);
        }
        return new ConsentSettings(enumMap);
    }

    /**
     * The output has the form "G1" followed by one character per ORDERED type. For example,
     * AD_STORAGE granted with ANALYTICS_STORAGE unset gives "G11-". fromString skips the
     * two-character prefix, so it reads this string back.
     */
    public final String toConsentString() {
        StringBuilder builder = new StringBuilder("G1");
        ConsentType[] consentTypeArray = ConsentType.ORDERED;
        for (int i = 0; i < 2; i++) {
            ConsentType consentType = consentTypeArray[i];
            Boolean status = (Boolean) this.statuses.get(consentType);
            builder.append(status == null ? '-' : status.booleanValue() ? '1' : '0');
        }
        return builder.toString();
    }

    @Override
    public final boolean equals(Object object) {
        if (!(object instanceof ConsentSettings)) {
            return false;
        }
        ConsentSettings other = (ConsentSettings) object;
        for (ConsentType consentType : ConsentType.values()) {
            // Statuses are compared through statusCode rather than equals on the maps, so a key
            // that is absent matches a key set to null.
            if (statusCode((Boolean) this.statuses.get(consentType)) != statusCode((Boolean) other.statuses.get(consentType))) {
                return false;
            }
        }
        return true;
    }

    // An unset status counts as granted.
    public final boolean isGranted(ConsentType consentType) {
        Boolean status = (Boolean) this.statuses.get(consentType);
        return status == null || status;
    }

    // True if any given type is denied here but not denied in the other settings.
    public final boolean hasNewDenial(ConsentSettings other, ConsentType... consentTypes) {
        for (ConsentType consentType : consentTypes) {
            Boolean status = (Boolean) this.statuses.get(consentType);
            Boolean otherStatus = (Boolean) other.statuses.get(consentType);
            Boolean denied = Boolean.FALSE;
            // Example: denied here and unset in other gives true, but denied in both gives false.
            // The check compares against Boolean.FALSE by reference.
            if (status == denied && otherStatus != denied) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash covers every type by code, as equals does, so a map holding explicit nulls and
        // one missing those keys hash alike.
        Iterator iterator = EnumSet.allOf(ConsentType.class).iterator();
        int hash = 17;
        while (iterator.hasNext()) {
            hash = hash * 31 + statusCode((Boolean) this.statuses.get(iterator.next()));
        }
        return hash;
    }

    @Override
    public final String toString() {
        // Each type is written by name, for example "settings: AD_STORAGE=granted,
        // ANALYTICS_STORAGE=uninitialized".
        StringBuilder builder = new StringBuilder("settings: ");
        ConsentType[] consentTypeArray = ConsentType.values();
        int length = consentTypeArray.length;
        for (int i = 0; i < length; i++) {
            ConsentType consentType = consentTypeArray[i];
            if (i != 0) {
                builder.append(", ");
            }
            builder.append(consentType.name());
            builder.append("=");
            Boolean status = (Boolean) this.statuses.get(consentType);
            if (status == null) {
                builder.append("uninitialized");
            } else {
                builder.append(status.booleanValue() ? "granted" : "denied");
            }
        }
        return builder.toString();
    }

    // 0 = unset, 1 = granted, 2 = denied.
    public static final int statusCode(Boolean status) {
        if (status == null) {
            return 0;
        }
        if (status) {
            return 1;
        }
        return 2;
    }
}
