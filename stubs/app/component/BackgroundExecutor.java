// Plain stand-in for an ads SDK (Google Mobile Ads) type.
package app.component;

public interface BackgroundExecutor extends java.util.concurrent.Executor {
}
