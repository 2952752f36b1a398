// Plain stand-in for the ads SDK's request metadata.
package ads.client;

public class RequestMetadata {
}
