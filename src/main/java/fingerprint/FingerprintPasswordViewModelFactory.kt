package fingerprint

/** The fingerprint password screen's name for the factory that builds its view model. */
typealias FingerprintPasswordViewModelFactory = FingerprintViewModelFactory
