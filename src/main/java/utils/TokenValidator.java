package utils;

import app.core.JwtUtils;

/**
 * Tells whether an access token may still be used: the JWT checks of JwtUtils.
 */
public final class TokenValidator {
    public static final TokenValidator INSTANCE = new TokenValidator();

    private TokenValidator() {
    }

    public boolean isValid(String token) {
        return JwtUtils.INSTANCE.isTokenValid(token);
    }
}
