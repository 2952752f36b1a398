// Stands in for the ads SDK's value snapshot returned by ValueSource.
package app.component;

public final class Snapshot {
}
