/*
 * Lists the consent types along with the key each one uses in a bundle. ORDERED fixes the order of
 * their characters in consent strings.
 */
package app.analytics;

public enum ConsentType {
    AD_STORAGE("ad_storage"),
    ANALYTICS_STORAGE("analytics_storage");

    public final String key;
    public static final ConsentType[] ORDERED;

    private ConsentType(String key) {
        this.key = key;
    }

    static {
        ORDERED = new ConsentType[]{ConsentType.AD_STORAGE, ConsentType.ANALYTICS_STORAGE};
    }
}
