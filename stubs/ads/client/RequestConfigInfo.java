// Plain stand-in for the ads SDK's request configuration details.
package ads.client;

public interface RequestConfigInfo {
}
