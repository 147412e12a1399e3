package it.vodafone.myVodafoneBusiness.core.biometric;

/**
 * Why the biometric prompt is shown: to turn biometric login on, or to log in with the stored
 * cookie.
 */
public enum BiometricPurpose {
    BIOMETRIC_ACTIVATION,
    LOGIN_BY_COOKIE
}
