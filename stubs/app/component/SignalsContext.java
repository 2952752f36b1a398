// Plain stand-in for the ads SDK's preloaded signals.
package app.component;

public class SignalsContext {
}
