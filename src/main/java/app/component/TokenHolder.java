/*
 * Immutable holder for a single string token.
 */
package app.component;

public final class TokenHolder {
    public final String token;

    public TokenHolder(String token) {
        this.token = token;
    }
}
