// Plain stand-in for an ads SDK (Google Mobile Ads) binder listener type.
package app.component;

public interface RequestListener {
}
