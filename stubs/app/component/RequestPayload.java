// Stand-in for a Google Mobile Ads SDK internal (a remote request payload).
package app.component;

public class RequestPayload {}
