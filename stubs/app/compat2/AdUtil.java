// Plain stand-in for the ads SDK's utility holder.
package app.compat2;

public final class AdUtil {
}
