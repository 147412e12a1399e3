package config

/**
 * The fixed URLs a web screen checks and loads: the mail link prefix, and the script run when a
 * page has loaded (the one PageWebViewClient runs too).
 */
object UrlConfig {
    fun mailtoPrefix() = "mailto:"

    fun pageFinishedUrl() = "javascript:if (typeof(BWB_init) == 'function') BWB_init();"
}
