// Plain stand-in for the ads SDK's remote service holder; it never connects.
package app.component;

public class RemoteService {
    public Object connection;
}
