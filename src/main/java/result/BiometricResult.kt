package result

import it.vodafone.myVodafoneBusiness.ui.fragment.webview.grp.ScrollTarget

/**
 * What the reward platform's web view does with a link (WebviewGlobalRewardPlatformViewModel.
 * resolveUrl): where to scroll or go, and whether the web view must not load the link itself.
 */
data class BiometricResult(val state: ScrollTarget, val shouldOverride: Boolean)
