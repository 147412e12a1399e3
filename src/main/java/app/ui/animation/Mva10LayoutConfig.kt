package app.ui.animation

import java.io.Serializable

/**
 * Layout settings handed to a destination with its navigation: NavigationHelper puts it into the
 * destination's arguments under "mva10_layout_config_key". Callers name the screen module, the
 * background, the header title, the theme colour, a background colour resource and a CTA text.
 */
data class Mva10LayoutConfig(
    val screenModule: ScreenModule = ScreenModule.NONE,
    val backgroundStyle: BackgroundStyle = BackgroundStyle.GREY_SOLID,
    val headerTitle: String? = null,
    val themeColor: ThemeColor = ThemeColor.WHITE,
    val backgroundColor: Int = 0,
    val actionCta: String? = null,
) : Serializable
