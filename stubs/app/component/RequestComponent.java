// Plain stand-in for an ads SDK (Google Mobile Ads) type.
package app.component;

public interface RequestComponent {
    RequestInfo getRequestInfo();

    Object getEventData();

    ResponseHolder getResponseHolder();
}
