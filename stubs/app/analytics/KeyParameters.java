// Stand-in for Tink's Parameters: what a key serializer turns into a key template.
package app.analytics;

public interface KeyParameters {
}
