package app.config;

import android.util.Base64;

import com.ixnebex.util.DataUtils;
import com.ixnebex.util.Logger2;

import kotlin.Pair;

import kotlin.collections.CollectionsKt;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.RSAPublicKeySpec;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class RsaAesVerifier implements ConfigTransform {
    public static final RsaAesVerifier INSTANCE = new RsaAesVerifier();

    private RsaAesVerifier() {
    }

    private final PublicKey loadPublicKey() {
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            BigInteger modulus = new BigInteger(1, Base64.decode("7tydV3JxSRlo/yOCiCMi1v48udMGUw/wMQZm8LhlNAfSXv0JbIVHtgMETN+CKoec7oTwbWE5+0WuOn4+4y5qrhNSXbisHr9liBrk5c9cx+pJHYqQe7ECVWhJiCKihEhrWJ1Ick76VaBnG/JOTMNJaSP5OY57bl2r4PXqqaoEnmWvYu+NMr0oE2C/73bPFUiXisaBrOV0KhsprzIK4htPyX2Wz9ZTlZZmxCKmwB055dm0ZMAMbcH+kLgS1egyYVL+7OqcrgfnI48iPVYm8KZPo29d7FsACUqosq2cvDgL26aBjbr79t4y3dAK+daJqOGe6x8YpyN6yIzHSBpZrhMDvw==", 2));
            BigInteger exponent = new BigInteger(1, Base64.decode("AQAB", 2));
            PublicKey publicKey = keyFactory.generatePublic(new RSAPublicKeySpec(modulus, exponent));
            return publicKey;
        } catch (Exception ex) {
            Logger2.logError("Probekit.Config", ex);
            return null;
        }
    }

    @Override
    public List getSupportedTypes() {
        return CollectionsKt.listOf(3);
    }

    @Override
    public byte[] decrypt(byte[] bytes) throws InvalidKeyException, NoSuchAlgorithmException, SignatureException {
        // layout: RSA signature (256) | masked AES key (32) | IV (16) | AES cipher text
        int length = bytes.length;
        // Bytes left after the signature, key and IV: 256 + 32 + 16 = 304, so a 336-byte input has
        // 32 bytes of cipher text.
        int aesCipherLength = length - 304;
        Signature signRSA = Signature.getInstance("SHA256withRSA");
        signRSA.initVerify(loadPublicKey());
        // The signed region runs from byte 256 to the end, covering the masked key, the IV and the
        // cipher text, so changing any of them fails verification.
        signRSA.update(bytes, 256, length - 256);
        if (signRSA.verify(bytes, 0, 256)) {
            byte[] aesKey = new byte[32];
            System.arraycopy(bytes, 256, aesKey, 0, 32);
            // Unmasks only the copied key; the input array is left as it was.
            DataUtils.xorCipher(aesKey, 0, 32, -8526607216885045059L);
            SecretKeySpec aesKeyObj = new SecretKeySpec(aesKey, "AES");
            // A payload of exactly 304 bytes can pass the signature check yet has nothing to
            // decrypt, so it returns empty.
            if (aesCipherLength > 0) {
                try {
                    Cipher cipherAES = Cipher.getInstance("AES/CBC/PKCS5PADDING");
                    byte[] aesIV = new byte[16];
                    System.arraycopy(bytes, 288, aesIV, 0, 16);
                    cipherAES.init(2, aesKeyObj, new IvParameterSpec(aesIV));
                    // Mode 2 is DECRYPT_MODE; PKCS5 padding is removed, so the plain text comes
                    // out 1 to 16 bytes shorter than the cipher text.
                    byte[] plainText = cipherAES.doFinal(bytes, 304, aesCipherLength);
                    return plainText;
                } catch (Exception ex) {
                    Logger2.logError("Probekit.Config", ex);
                }
            }
        }
        return new byte[0];
    }

    public Pair[] getTransforms() {
        return ConfigTransform.Defaults.transformsOf(this);
    }
}
