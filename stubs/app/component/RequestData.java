// Stand-in for a Google Mobile Ads SDK internal (a remote request with its settings).
package app.component;

public class RequestData {
    public Object settings;
}
