// Stands in for the ads SDK's extension-API helper: holds its info and gives no snapshot.
package app.component;

public class ExtensionApiHelper {
    public final Info info = new Info();

    public Object snapshot() {
        return null;
    }

    public static final class Info {
        public Object data;
    }
}
