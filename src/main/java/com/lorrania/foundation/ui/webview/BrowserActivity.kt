/*
 * Shows a browser fragment as the activity's only content. onCreate inflates the data-bound
 * layout, builds the fragment from the launching intent's url, title and header-visibility extras,
 * and puts it in the container. Closing the fragment finishes the activity.
 */
package com.lorrania.foundation.ui.webview

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import webview.PageViewModel
import browser.BrowserFragment as WebViewFragment
import app.ui.binding2.ActivityBrowserBinding as BaseAmountBinding
import app.resources.Id
import app.resources.LayoutIds as Layout
import app.ext.makeStatusBarTransparent

open class BrowserActivity : AppCompatActivity() {

    private lateinit var browserFragment: WebViewFragment
    private val viewModel: PageViewModel by lazy {
        ViewModelProvider(this).get(PageViewModel::class.java)
    }

    /**
     * Subclasses can override this to supply a different fragment; onCreate passes it the three
     * intent extras.
     */
    protected open fun createBrowserFragment(
        url: String?,
        title: String?,
        headerVisibility: Boolean
    ) =
        WebViewFragment.newInstance(url, title, headerVisibility)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        makeStatusBarTransparent(false)
        DataBindingUtil.setContentView<BaseAmountBinding>(this, Layout.activity_browser)
            .apply {
                lifecycleOwner = this@BrowserActivity
            }

        // If the intent or its header-visibility extra is missing, the header is shown. A missing
        // url or title arrives as null.
        browserFragment =
            createBrowserFragment(intent?.getStringExtra("url_key"),
                intent?.getStringExtra("title_key"),
                intent?.getBooleanExtra("header_visibility_key", true) ?: true)
                .apply {
                    setOnCloseListener {
                        finish()
                    }
                }

        this.supportFragmentManager
            .beginTransaction()
            .replace(Id.container, browserFragment)
            .commit()
    }

    companion object {
    }
}
