// Stand-in for a Google Mobile Ads SDK internal (ads.internal.client status result).
package ads.client;

public class CompletionResult {
    public int code;
}
