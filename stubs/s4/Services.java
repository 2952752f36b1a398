// Plain stand-in for the ads SDK's service holder: a system helper and a crash reporter that drops reports.
package s4;

import app.compat2.SystemUtil;
import core.ErrorReporter;

public final class Services {
    public static final Services INSTANCE = new Services();
    public final SystemUtil systemUtil = new SystemUtil();
    public final ErrorReporter crashReporter = (error, where) -> {};
}
