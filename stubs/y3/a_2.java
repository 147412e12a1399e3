// Stand-in for the R8-renamed JWT decoder: a = decode, handed on to the served JWTDecode library,
// which throws its DecodeException for a malformed token.
package y3;

import com.auth0.android.jwt.JWT;

public final class a_2 {
    private a_2() {}

    public static a4.a_2 a(String token) {
        return new a4.a_2(new JWT(token));
    }
}
