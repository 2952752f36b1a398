// Plain stand-in for an R8 marker type of the ads SDK (only a constructor parameter type).
package app.extra;

public final class SessionParam {
}
