// Plain stand-in for an ads SDK (Google Mobile Ads) internal type.
package core;

public interface ErrorReporter {
    void report(Throwable error, String where);
}
