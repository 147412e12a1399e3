/*
 * Extensions for a Material TabLayout: one stretches every tab to an equal width, and the other
 * switches the font of a tab's label.
 */
@file:JvmName("TabLayoutKt")

package app.ui.extensions

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.tabs.TabLayout
import resources.ViewIds

fun TabLayout.distributeTabWeights() {
    // The first child holds the tab views, and weight 1 on each of them splits the row evenly.
    val slidingTabIndicator = getChildAt(0) as ViewGroup
    for (i in 0 until tabCount) {
        val tab = slidingTabIndicator.getChildAt(i)
        val layoutParams = tab.layoutParams as LinearLayout.LayoutParams
        layoutParams.weight = 1f
        tab.layoutParams = layoutParams
    }
}

/**
 * Child 1 of the tab view is taken as the label; if it is not a TextView, nothing changes.
 */
fun TabLayout.Tab.setTabTextBold(bold: Boolean) {
    (view.getChildAt(1) as? TextView)?.apply {
        typeface = ResourcesCompat.getFont(context, if (bold) ViewIds.boldFont else ViewIds.regularFont)
    }
}
