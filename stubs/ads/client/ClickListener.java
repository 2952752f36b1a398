// Plain stand-in for the ads SDK's ad click listener.
package ads.client;

public interface ClickListener {
}
