// Stand-in for a Google Mobile Ads SDK internal (a remote call run against a client).
package app.component;

public interface Attachable {
    void execute(Object client, AttachTarget attachTarget);
}
