// Stands in for Play Core asset-delivery's internal bundle key helper: a key names a field and the pack it is about.
package app.analytics;

public final class KeyUtil {
    public static String compose(String field, String packName) {
        return field + ":" + packName;
    }
}
