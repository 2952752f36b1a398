// Plain stand-in for the ads SDK's result of a cache lookup: a ready result, or the stored response.
package app.component;

public class CachedResult {
    public RequestComponent component;
    public ReadyResult result;
    public Object response;
}
