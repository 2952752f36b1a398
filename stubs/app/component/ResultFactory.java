// Plain stand-in for the ads SDK's result factory.
package app.component;

public interface ResultFactory {
}
