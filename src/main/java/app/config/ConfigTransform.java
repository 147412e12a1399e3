package app.config;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.NoSuchPaddingException;

import dp.p_2;

/**
 * One of the config's own body transforms (the key unmasking, the decryption, the signature
 * check), for the envelope types it supports; SignedConfigDecoder picks it by an envelope's type.
 */
interface ConfigTransform {

    List getSupportedTypes();

    byte[] decrypt(byte[] bytes)
            throws InvalidKeyException, NoSuchAlgorithmException, SignatureException, NoSuchPaddingException;

    abstract class Defaults {
        /** One (type, transform) entry for each type the transform supports. */
        static p_2[] transformsOf(ConfigTransform transform) {
            List<p_2> entries = new ArrayList<>();
            for (Object type : transform.getSupportedTypes()) {
                entries.add(new p_2(type, transform));
            }
            return entries.toArray(new p_2[0]);
        }
    }
}
