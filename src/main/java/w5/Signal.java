/*
 * Single-method contract: write puts a signal's data into target, whose real type each
 * implementation casts to, such as a JSONObject or a Bundle.
 */
package w5;

public interface Signal {
    void write(Object target);
}
