/*
 * Single-method interface mapping a millisecond time to a long offset.
 */
package app.component;

public interface OffsetSource {

  long offset(long timeMs);
}
