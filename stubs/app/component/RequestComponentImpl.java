// Plain stand-in for an ads SDK (Google Mobile Ads) Dagger factory or holder: a request component with an empty request.
package app.component;

public final class RequestComponentImpl implements RequestComponent {
    public final RequestInfo requestInfo = new RequestInfo();
    public final ResponseHolder responseHolder = new ResponseHolder();

    public RequestComponentImpl(Object... args) {}

    @Override
    public RequestInfo getRequestInfo() {
        return requestInfo;
    }

    @Override
    public Object getEventData() {
        return null;
    }

    @Override
    public ResponseHolder getResponseHolder() {
        return responseHolder;
    }
}
