package app.biometric2

/** The activation screen's name for the class that tells whether biometrics are enrolled. */
typealias BiometricSettingsChecker = BiometricAuthentication
