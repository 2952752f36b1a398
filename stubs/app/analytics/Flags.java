// Stand-in for the measurement SDK's flag table: named flags with their default values.
package app.analytics;

public final class Flags {
    public static final FlagContext flagContext = FlagContext.current;
    public static final Flag consentDiffFlag = new Flag("consent_diff", Boolean.TRUE);
    public static final Flag referenceFlag = new Flag("reference", "");

    public static final class Flag {
        public final String name;
        public final Object defaultValue;

        public Flag(String name, Object defaultValue) {
            this.name = name;
            this.defaultValue = defaultValue;
        }
    }
}
