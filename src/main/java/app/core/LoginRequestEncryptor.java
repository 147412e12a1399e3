/*
 * Returns a new LoginRequest that copies username, generate_psg_token and payload from the input.
 * The password is replaced with its AES/ECB/PKCS5Padding ciphertext, Base64-encoded without line
 * breaks, and the input object is left as it was.
 */
package app.core;

import android.util.Base64;

import it.vodafone.myVodafoneBusiness.data.api.entity.login.LoginRequest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

import logging.Logger2;

/**
 * Classe di utilità per l'encryption della LoginRequest
 */
public abstract class LoginRequestEncryptor
{
    public static LoginRequest encryptLoginRequest(LoginRequest request)
    {
        // Istanza nuova di risposta crittografata
        LoginRequest result = new LoginRequest();

        // Caratteristiche base
        result.username = request.username;
        result.generate_psg_token = request.generate_psg_token;
        result.payload = request.payload;

        try
        {
            String key = "TmtsTzJVYmNHU2xoYmN5amZwcjZJakp5RHg3WkROanA=";

            // Key bytes come from the Base64 constant, passed through a String and back with the
            // platform default charset.
            byte[] raw = new String(Base64.decode(key, Base64.DEFAULT)).getBytes();

            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            Cipher cipher =  Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
            byte[] encrypted = cipher.doFinal(request.password.getBytes());

            result.password = Base64.encodeToString(encrypted, Base64.NO_WRAP);

        }
        catch (Exception e)
        {
            // Any failure, including a null password or an unusable key, yields an empty password
            // instead of an exception.
            result.password = "";
        }

        Logger2.log("createCryptedLoginRequest");

        return result;
    }
}
