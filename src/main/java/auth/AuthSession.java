/*
 * One shared, changeable holder for the token; clear() and setToken(null) leave the same state.
 */
package auth;

/**
 * The access token the SDK issued at sign-in; null when signed out.
 */
public final class AuthSession {
    public static AuthSession instance = new AuthSession();
    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void clear() {
        token = null;
    }
}
