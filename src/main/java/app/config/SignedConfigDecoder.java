/*
 * Decodes signed config blobs into JSON. A blob is Base64 text whose first four decoded bytes hold
 * a type in the low 16 bits and flags in the high 16 bits. The type picks a ConfigTransform from
 * the map built at class load, which decrypts the body, and flag bit 0 requests gzip
 * decompression. parseFallback and parseWithDefaults allow the types of all three transform
 * providers. Every failure caught in parseOrEmpty is logged and returns an empty JSONObject.
 */
package app.config;

import android.util.Base64;

import com.ixnebex.util.DataUtils;

import kotlin.NotImplementedError;
import kotlin.Pair;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.util.List;
import java.util.Map;

import javax.crypto.NoSuchPaddingException;

import kotlin.text.Charsets;

import app.monitor.Monitor;

import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SpreadBuilder;

public final class SignedConfigDecoder {
    public static final SignedConfigDecoder instance = new SignedConfigDecoder();
    /**
     * Maps each type id to its transform; it is filled once in the static block from the three
     * transform providers.
     */
    private static final Map<Integer, ConfigTransform> decoders;

    static {
        SpreadBuilder spread = new SpreadBuilder(3);
        spread.addSpread(ObfuscatedKeyDecoder.INSTANCE.getTransforms());
        spread.addSpread(RsaAesDecryptor.INSTANCE.getTransforms());
        spread.addSpread(RsaAesVerifier.INSTANCE.getTransforms());
        // When two providers register the same type id, mapOf keeps the last pair.
        decoders = MapsKt.mapOf((Pair[]) spread.toArray(new Pair[spread.size()]));
    }

    private SignedConfigDecoder() {
    }

    /**
     * Accepts only RsaAesVerifier's types. It is used for both downloaded and stored configs.
     */
    public static final JSONObject parse(byte[] byArray) {
        List<Integer> ids = RsaAesVerifier.INSTANCE.getSupportedTypes();
        return instance.parseOrEmpty(byArray, ids);
    }

    private final byte[] decodeAndVerify(byte[] config, List<Integer> ids) throws InvalidKeyException, NoSuchAlgorithmException, SignatureException, NoSuchPaddingException {
        Envelope envelope = Envelope.companion.parseEnvelope(config);
        // An empty body or a type outside the allowed list gives an empty array. That array then
        // fails JSON parsing, and parseOrEmpty turns the failure into an empty object.
        if (!(envelope.getBody().length == 0) && ids.contains(envelope.getType())) {
            byte[] result;
            ConfigTransform decoder = decoders.get(envelope.getType());
            if (decoder == null) {
                // An allowed type with no registered transform throws NotImplementedError, which
                // is an Error rather than an Exception, so parseOrEmpty's catch does not stop it.
                throw new NotImplementedError();
            }
            ConfigTransform entry = decoder;
            byte[] bArray = entry.decrypt(envelope.getBody());
            byte[] decrypted = bArray;
            // Decompression follows decryption: when the flag is set, the transform's output is
            // the gzip stream.
            if (envelope.isCompressed()) {
                byte[] bArray2 = DataUtils.gzipUncompress(decrypted);
                Intrinsics.checkNotNullExpressionValue(bArray2, "gzip_uncompress(decoded)");
                result = bArray2;
            } else {
                result = decrypted;
            }
            return result;
        }
        return new byte[0];
    }

    public static final JSONObject parseFallback(byte[] byArray) {
        List<Integer> ids = CollectionsKt.plus(CollectionsKt.plus(ObfuscatedKeyDecoder.INSTANCE.getSupportedTypes(), RsaAesDecryptor.INSTANCE.getSupportedTypes()), RsaAesVerifier.INSTANCE.getSupportedTypes());
        return instance.parseOrEmpty(byArray, ids);
    }

    private final JSONObject parseOrEmpty(byte[] encodedConfig, List<Integer> ids) {
        try {
            // Null input skips decoding and returns an empty object without logging.
            if (encodedConfig != null) {
                byte[] byArray = decodeAndVerify(encodedConfig, ids);
                byte[] bytes = byArray;
                Charset charset = Charsets.UTF_8;
                String string = new String(bytes, charset);
                return new JSONObject(string);
            }
        } catch (Exception exc) {
            // Base64, header, crypto, gzip and JSON errors all end here, so callers always get a
            // non-null object.
            Monitor.logError(exc);
        }
        return new JSONObject();
    }

    public final JSONObject parseWithDefaults(byte[] encodedConfig) {
        List<Integer> ids = CollectionsKt.plus(CollectionsKt.plus(ObfuscatedKeyDecoder.INSTANCE.getSupportedTypes(), RsaAesDecryptor.INSTANCE.getSupportedTypes()), RsaAesVerifier.INSTANCE.getSupportedTypes());
        return this.parseOrEmpty(encodedConfig, ids);
    }

    public static final class Envelope {
        public static final Companion companion = new Companion(null);
        private final int flags;
        private final int type;
        private final byte[] body;

        public Envelope(int flags, int type, byte[] body) {
            Intrinsics.checkNotNullParameter(body, "body");
            this.flags = flags;
            this.type = type;
            this.body = body;
        }

        public final byte[] getBody() {
            return this.body;
        }

        public final int getType() {
            return this.type;
        }

        public final boolean isCompressed() {
            // Flags 1 or 3 mean gzip; flags 2 does not.
            return (this.flags & 1) != 0;
        }

        public static final class Companion {
            private Companion() {}
            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            /**
             * Builds a big-endian value from up to four bytes, skipping positions past the end of
             * the buffer. parseEnvelope always passes a four-byte copy with offset 0.
             */
            private final int readUInt32(byte[] buffer, int offset) {
                int result = 0;
                for (int i = 0; i < 4; i++) {
                    if ((offset + i) < buffer.length) {
                        result = result << 8 | buffer[i] & 0xFF;
                    }
                }
                return result;
            }

            public final Envelope parseEnvelope(byte[] bytes) {
                Intrinsics.checkNotNullParameter(bytes, "bytes");
                int flags = 0;
                int type = -1;
                byte[] body = new byte[0];
                if (!(bytes.length == 0)) {
                    // The input must be Base64. Fewer than four decoded bytes make the copy below
                    // throw, and parseOrEmpty catches that.
                    byte[] decoded = Base64.decode(bytes, Base64.NO_WRAP);
                    int len = decoded.length;
                    int bodyLen = len - 4;
                    byte[] buf = new byte[4];
                    System.arraycopy(decoded, 0, buf, 0, 4);
                    int metadata = this.readUInt32(buf, 0);
                    // A header with its top bit set is negative, so the type stays -1 and the
                    // flags stay 0.
                    if (metadata >= 0) {
                        // Header bytes 00 01 00 02 give 65538, so the type is 2. Since 2 lies in
                        // 1..3, the flags are 1, meaning compressed. Types outside 1..3 keep flags
                        // 0.
                        type = 65535 & metadata;
                        boolean bl2 = 1 <= type && type < 4;
                        if (bl2) {
                            flags = (metadata & -65536) >> 16;
                        }
                    }
                    // The body is everything after the four header bytes.
                    body = new byte[bodyLen];
                    System.arraycopy(decoded, 4, body, 0, bodyLen);
                }
                return new Envelope(flags, type, body);
            }
        }
    }
}
