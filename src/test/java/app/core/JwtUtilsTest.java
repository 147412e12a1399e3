package app.core;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class JwtUtilsTest {
    private static String token(long expSeconds) {
        Base64.Encoder enc = Base64.getUrlEncoder().withoutPadding();
        String header = enc.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8));
        String payload = enc.encodeToString(("{\"exp\":" + expSeconds + "}").getBytes(StandardCharsets.UTF_8));
        return header + "." + payload + ".c2ln";
    }

    @Test
    public void tokenIsValidOnlyWhileItsExpiryIsAhead() {
        long now = System.currentTimeMillis() / 1000;
        assertTrue(JwtUtils.INSTANCE.isTokenValid(token(now + 3600)));
        assertFalse(JwtUtils.INSTANCE.isTokenValid(token(now - 3600)));
    }

    @Test
    public void emptyOrMalformedTokenIsNotValid() {
        assertFalse(JwtUtils.INSTANCE.isTokenValid(""));
        assertFalse(JwtUtils.INSTANCE.isTokenValid("not-a-jwt"));
    }
}
