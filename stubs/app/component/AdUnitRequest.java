// Stand-in for a Google Mobile Ads SDK internal (an ad unit request: the unit and its label).
package app.component;

public class AdUnitRequest {
    public Object unit;
    public String label;
}
