// Plain stand-in for an ads SDK (Google Mobile Ads) type.
package app.component;

public interface EventListener extends java.util.concurrent.Executor {
}
