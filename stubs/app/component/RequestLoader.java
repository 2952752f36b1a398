// Plain stand-in for the ads SDK's request loader.
package app.component;

public interface RequestLoader {
    RequestInfo currentRequest();
}
