package it.vodafone.myVodafoneBusiness.ui.fragment.webview.grp

import android.app.Application
import android.net.Uri
import app.model.TrustedUrlRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebviewGlobalRewardPlatformViewModelTest {
    private val viewModel = WebviewGlobalRewardPlatformViewModel()

    private fun resolve(url: String?) = viewModel.resolveUrl(url?.let(Uri::parse))

    /** The rewards page stays on trusted hosts (and their subdomains); any other link leaves the web view. */
    @Test
    fun rewardsLinksAreKeptOnTrustedHostsOnly() {
        TrustedUrlRegistry.INSTANCE.setConfiguredUrls(listOf("rewards.example.com"))
        assertEquals(resolve("https://shop.rewards.example.com/offer"), resolve("https://rewards.example.com/"))
        assertSame(ScrollTarget.Bottom.INSTANCE, resolve("https://rewards.example.com/").state)
        assertEquals(false, resolve("https://rewards.example.com/").shouldOverride)
        assertSame(ScrollTarget.Start.INSTANCE, resolve("https://badrewards.example.com/").state)
        assertEquals(true, resolve("https://badrewards.example.com/").shouldOverride)
    }

    @Test
    fun appSchemesChooseTheirTargets() {
        assertSame(ScrollTarget.Top.INSTANCE, resolve("mcare:/Main_Home").state)
        assertSame(ScrollTarget.Bottom.INSTANCE, resolve("mcare:/Other").state)
        assertEquals(true, resolve("mailto:someone@example.com").shouldOverride)
        assertEquals("myvfitbiz://dashboard", (resolve("myvfitbiz://dashboard").state as ScrollTarget.Anchor).anchor)
        assertSame(ScrollTarget.Bottom.INSTANCE, resolve(null).state)
    }
}
