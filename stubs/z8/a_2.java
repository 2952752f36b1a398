// Stand-in for Firebase encoders' Encoder<TValue, TContext> (obfuscated name kept).
package z8;

public interface a_2<T, U> {
}
