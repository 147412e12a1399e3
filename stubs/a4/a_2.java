// Stand-in for the R8-renamed decoded JWT: holds the served com.auth0.android.jwt.JWT and hands its
// expiry on (a = getExpiresAt).
package a4;

import java.util.Date;

import com.auth0.android.jwt.JWT;

public final class a_2 implements c_2 {
    private final JWT jwt;

    public a_2(JWT jwt) {
        this.jwt = jwt;
    }

    @Override
    public Date a() {
        return jwt.getExpiresAt();
    }
}
