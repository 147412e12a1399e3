/*
 * Decodes a JWT and judges it valid only while its expiry claim lies in the future. Null, empty or
 * undecodable tokens, and tokens without an expiry, are treated as invalid. The expiry is also
 * logged in a readable Italian format.
 */
package app.core;

import com.auth0.android.jwt.DecodeException;
import com.auth0.android.jwt.JWT;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

import app.extensions.BooleanKt;
import logging.AppLogger;

public final class JwtUtils {

    public static final JwtUtils INSTANCE = new JwtUtils();

    private JwtUtils() {

    }

    /**
     * Decode JWT token
     *
     * @param token JWT token
     * @return the decoded JWT token, or null if it could not be decoded
     */
    private JWT decodeToken(String token) {

        JWT jwt = null;

        try {

            // Null or empty input is logged and yields null without calling the decoder. A
            // DecodeException also ends in null.
            if (token == null || token.length() == 0) {
                AppLogger.Companion.error("JWTUtils - Token is null or empty");
                return jwt;
            }

            jwt = new JWT(token);

        } catch (DecodeException e) {
            AppLogger.Companion.error("JWTUtils - Decode token failed with error: " + e.getLocalizedMessage());
        }
        return jwt;
    }

    public final Date getExpirationDate(String mToken) {
        JWT jwtDecoded = decodeToken(mToken);
        return jwtDecoded != null ? jwtDecoded.getExpiresAt() : null;
    }

    public final boolean isTokenValid(String mToken) {

        // Used only to print the expiry in the log, as a medium date with a short time.
        final DateFormat printFormat = DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT, Locale.ITALY);

        Date dateExp = getExpirationDate(mToken);

        String dateTimeTokenFormat = dateExp != null ? printFormat.format(dateExp) : null;

        AppLogger.Companion.info("App Flow :  - TOKEN JWT DATE EXP: " + dateTimeTokenFormat);

        // A token that fails to decode or lacks an expiry reaches orFalse as null. Otherwise the
        // result is whether the expiry is later than the current time.
        return BooleanKt.orFalse(dateExp != null ? dateExp.after(new Date()) : null);
    }

}
