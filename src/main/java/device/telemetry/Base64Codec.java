/*
 * String-to-Base64 helpers over UTF-8, used by EncodedStringPreference; both directions use the
 * same flag value, so encode output decodes back. Neither method throws on bad input: failures are
 * logged through Monitor and the input string is returned unchanged, so a caller cannot tell
 * undecodable text from a decoded result.
 */
package device.telemetry;

import android.util.Base64;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

import app.monitor.Monitor;

import kotlin.jvm.internal.Intrinsics;

public abstract class Base64Codec {
    public static final String encode(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        try {
            byte[] bytes = str.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            String encodeToString = Base64.encodeToString(bytes, 2);
            Intrinsics.checkNotNullExpressionValue(encodeToString, "encodeToString(value.toByteArray(), BASE64_MODE)");
            return encodeToString;
        } catch (Exception e) {
            Monitor.logError(e);
            return str;
        }
    }

    public static final String decode(String str) {
        Intrinsics.checkNotNullParameter(str, "value");
        try {
            Charset charset = Charsets.UTF_8;
            byte[] bytes = str.getBytes(charset);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            byte[] decode = Base64.decode(bytes, 2);
            Intrinsics.checkNotNullExpressionValue(decode, "decode(value.toByteArray(), BASE64_MODE)");
            return new String(decode, charset);
        } catch (IllegalArgumentException e) {
            Monitor.logError(e);
            return str;
        }
    }
}
