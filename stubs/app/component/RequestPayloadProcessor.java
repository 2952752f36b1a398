// Stand-in for a Google Mobile Ads SDK internal (the client that processes a request payload).
package app.component;

public interface RequestPayloadProcessor {
    void process(RequestPayload payload, ResponseHandler handler);
}
