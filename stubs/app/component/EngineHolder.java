// Plain stand-in for an ads SDK (Google Mobile Ads) type.
package app.component;

public class EngineHolder {
    public ReleaseCallback engine;
}
