// Plain stand-in for the ads SDK's ad impression listener.
package app.component;

public interface AdImpressionListener {
}
