/*
 * Receives a token string; VerifyResultListener delivers it and TokenLoginHandler consumes it.
 */
package app.bridge;

public interface TokenCallback {
    void onToken(String token);
}
