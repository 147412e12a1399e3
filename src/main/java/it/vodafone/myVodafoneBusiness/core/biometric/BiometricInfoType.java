package it.vodafone.myVodafoneBusiness.core.biometric;

/**
 * Why the biometric info screen is shown; its name travels as the "bioInfo" link parameter that
 * the screen reads.
 */
public enum BiometricInfoType {
    LOGOUT,
    CREDENTIAL_CHANGED,
    MANUAL_LOGIN
}
