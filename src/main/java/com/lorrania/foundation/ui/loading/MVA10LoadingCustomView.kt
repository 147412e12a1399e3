/*
 * Builds a vertically centered loading indicator from a title TextView and a Lottie animation
 * inflated from a layout. The init block reads XML attributes to size the animation, style and set
 * the title, and choose an animation by color mode. Those calls rely on the views existing, so
 * inflation must run first.
 */
package com.lorrania.foundation.ui.loading

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.TextViewCompat
import app.localization.LocalizedStrings
import app.resources.Defaults
import app.resources.Dimen
import app.resources.Id
import app.resources.LayoutIds
import app.resources.RawAnimations
import app.resources.Styleables
import app.theme2.ThemeMode
import com.airbnb.lottie.LottieAnimationView

class MVA10LoadingCustomView(context: Context, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {

    /**
     * The lookups run lazily on first use, which happens in init after inflate has added the
     * children.
     */
    private val titleView by lazy { findViewById<TextView>(Id.titleView) }
    private val loadingView by lazy { findViewById<LottieAnimationView>(Id.loadingView) }

    init {
        inflate(context, LayoutIds.loadingCustomView, this)
        orientation = VERTICAL
        gravity = Gravity.CENTER
        context.obtainStyledAttributes(attributeSet, Styleables.loadingStyleable).also {
            loadingView.layoutParams.also { params ->
                params.width = it.getDimensionPixelSize(Styleables.widthAttr, context.resources.getDimensionPixelSize(Dimen.loadingWidth))
                params.height = it.getDimensionPixelSize(Styleables.heightAttr, context.resources.getDimensionPixelSize(Dimen.loadingHeight))
            }
            TextViewCompat.setTextAppearance(titleView, it.getResourceId(Styleables.titleAppearanceAttr, Defaults.titleTextAppearance))
            setLoadingText(it.getString(Styleables.textAttr))
            // The color mode is stored as a ThemeMode ordinal, and AUTO is used when the attribute
            // is absent.
            setLoadingColorMode(it.getInt(Styleables.colorModeAttr, ThemeMode.AUTO.ordinal))
            // Called only after every attribute has been read, because the TypedArray cannot be
            // used once recycled.
            it.recycle()
        }
    }

    private fun setLoadingColorMode(mode: Int) {
        // A mode outside the ThemeMode range throws ArrayIndexOutOfBoundsException.
        ThemeMode.values()[mode].also {
            when (it) {
                ThemeMode.RED -> loadingView.setAnimation(RawAnimations.redAnimation)
                ThemeMode.White -> loadingView.setAnimation(RawAnimations.whiteAnimation)
                else -> loadingView.context.setTheme(Defaults.darkTheme)
            }
        }
    }

    fun setLoadingText(value: String?) {
        // A null value is passed straight through to LocalizedStrings, as when the XML sets no
        // text attribute.
        titleView.text = LocalizedStrings.instance.getString(value, null)
    }
}
