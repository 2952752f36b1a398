// Stand-in for a Google Mobile Ads SDK internal (ads.internal.client ad adapter handle).
package ads.client;

public interface AdapterWrapper {}
