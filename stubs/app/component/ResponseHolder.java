// Plain stand-in for the ads SDK's holder of a request's response.
package app.component;

public class ResponseHolder {
    public Object response;
}
