/*
 * Holds the texts, image URLs and background color for a set of screens as nullable strings, to be
 * filled by Gson from JSON whose keys are given by the c_2 alias of SerializedName. The properties
 * fall into groups by prefix: splash, settings card, enable and disable settings, activation and
 * its success step, reset, logout, manual login, data error and login again. No value is parsed or
 * checked here: the color stays a hex string and URLs stay plain text, so whoever reads them must
 * handle null and bad formats.
 */
package it.vodafone.myVodafoneBusiness.core.firebase.remoteconfig.model.biometricsplash

import com.google.gson.annotations.SerializedName as c_2

/**
 * Every constructor parameter has a default of null, so Kotlin also emits a no-argument
 * constructor, which Gson can call before setting only the keys the JSON holds. For example, the
 * input {"splashTitle":"Hi"} gives splashTitle "Hi" and null for every other property. A property
 * can be renamed safely because the annotation fixes the JSON key, but editing a key string such
 * as "splashWellcomeMessage" breaks the match and leaves that value null. Being a data class, it
 * gives value equality and copy.
 */
data class BiometricSplashDto(
    @c_2("splashBackgroundImageUrl") val splashBackgroundImageUrl: String? = null,
    @c_2("splashWellcomeMessage") val splashWellcomeMessage: String? = null,
    @c_2("splashBiometryImageUrl") val splashBiometryImageUrl: String? = null,
    @c_2("splashTitle") val splashTitle: String? = null,
    @c_2("splashSubtitle") val splashSubtitle: String? = null,
    @c_2("splashPrimaryAction") val splashPrimaryAction: String? = null,
    @c_2("splashSecondaryAction") val splashSecondaryAction: String? = null,
    @c_2("splashBackgroundColorHex") val splashBackgroundColorHex: String? = null,

    @c_2("settingsCardTitle") val settingsCardTitle: String? = null,
    @c_2("settingsCardSubtitle") val settingsCardSubtitle: String? = null,
    @c_2("settingsCardAction") val settingsCardAction: String? = null,
    @c_2("settingsEnableTitle") val settingsEnableTitle: String? = null,
    @c_2("settingsEnableSubtitle") val settingsEnableSubtitle: String? = null,
    @c_2("settingsEnableContent") val settingsEnableContent: String? = null,
    @c_2("settingsEnablePrimaryAction") val settingsEnablePrimaryAction: String? = null,
    @c_2("settingsEnableSecondaryAction") val settingsEnableSecondaryAction: String? = null,

    @c_2("settingsDisableTitle") val settingsDisableTitle: String? = null,
    @c_2("settingsDisableSubtitle") val settingsDisableSubtitle: String? = null,
    @c_2("settingsDisableContent") val settingsDisableContent: String? = null,
    @c_2("settingsDisablePrimaryAction") val settingsDisablePrimaryAction: String? = null,
    @c_2("settingsDisableSecondaryAction") val settingsDisableSecondaryAction: String? = null,

    @c_2("activationTitle") val activationTitle: String? = null,
    @c_2("activationSubtitle") val activationSubtitle: String? = null,
    @c_2("activationContent") val activationContent: String? = null,
    @c_2("activationPrimaryAction") val activationPrimaryAction: String? = null,
    @c_2("activationSecondaryAction") val activationSecondaryAction: String? = null,
    @c_2("activationTertiaryAction") val activationTertiaryAction: String? = null,

    @c_2("activationSuccessTitle") val activationSuccessTitle: String? = null,
    @c_2("activationSuccessSubtitle") val activationSuccessSubtitle: String? = null,
    @c_2("activationSuccessPrimaryAction") val activationSuccessPrimaryAction: String? = null,

    @c_2("resetTitle") val resetTitle: String? = null,
    @c_2("resetSubtitle") val resetSubtitle: String? = null,
    @c_2("resetPrimaryAction") val resetPrimaryAction: String? = null,

    @c_2("logoutTitle") val logoutTitle: String? = null,
    @c_2("logoutSubtitle") val logoutSubtitle: String? = null,
    @c_2("logoutContent") val logoutContent: String? = null,
    @c_2("logoutPrimaryAction") val logoutPrimaryAction: String? = null,
    @c_2("logoutSecondaryAction") val logoutSecondaryAction: String? = null,

    @c_2("manualLoginTitle") val manualLoginTitle: String? = null,
    @c_2("manualLoginSubtitle") val manualLoginSubtitle: String? = null,
    @c_2("manualLoginContent") val manualLoginContent: String? = null,
    @c_2("manualLoginPrimaryAction") val manualLoginPrimaryAction: String? = null,

    @c_2("dataErrorTitle") val dataErrorTitle: String? = null,
    @c_2("dataErrorSubtitle") val dataErrorSubtitle: String? = null,
    @c_2("dataErrorPrimaryAction") val dataErrorPrimaryAction: String? = null,

    @c_2("loginAgainTitle") val loginAgainTitle: String? = null,
    @c_2("loginAgainSubtitle") val loginAgainSubtitle: String? = null,
    @c_2("loginAgainPrimaryAction") val loginAgainPrimaryAction: String? = null,
    @c_2("loginAgainSecondaryAction") val loginAgainSecondaryAction: String? = null,
)
