package co.ralbevio.mobile.push.sdk.api.encryption;

public interface SdkEncryptionProvider {

    EncryptionAlgorithm getEncryptionAlgorithm();
}
