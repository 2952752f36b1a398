// Plain stand-in for the ads SDK's deprecated result request.
package app.component;

public interface ResultRequest {
}
