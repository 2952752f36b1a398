/*
 * Exposes a value both as an Object and as a Snapshot.
 */
package app.component;

public interface ValueSource {
  Object getValue();

  Snapshot getSnapshot();
}
