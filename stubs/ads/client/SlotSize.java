// Plain stand-in for the ads SDK's ad slot size.
package ads.client;

public class SlotSize {
}
