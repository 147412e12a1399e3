package app.config;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.NoSuchPaddingException;

import kotlin.Pair;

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
        static Pair[] transformsOf(ConfigTransform transform) {
            List<Pair> entries = new ArrayList<>();
            for (Object type : transform.getSupportedTypes()) {
                entries.add(new Pair(type, transform));
            }
            return entries.toArray(new Pair[0]);
        }
    }
}
