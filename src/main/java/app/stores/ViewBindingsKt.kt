/*
 * Binding helpers for a pager of stores, a bold localized bullet heading and map setup.
 * bindPagerItems builds a StoresAdapter, page transform and spacing decoration on the first
 * non-null list. Later calls only swap the stores in place. bindCurrentItem and
 * setOnPageChangedListener then drive and observe that same pager. configureMap takes a GoogleMap
 * from a provider and sets its layers, controls, style and zoom.
 */
package app.stores

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.MapStyleOptions

import app.localization.LocalizedStrings
import resources.AddonConstants
import resources.Dimens
import resources.StyleIds

fun bindCurrentItem(viewPager2: ViewPager2, integer: Int?) {
    integer?.let {
        // Null or negative indexes leave the page unchanged, so -1 keeps the current page and 0
        // selects the first.
        if (it >= 0) {
            viewPager2.currentItem = it
        }
    }
}

fun bindBulletTitle(textView: TextView, text: String?) {
    val localizedText = SpannableStringBuilder()
    val boldSpan = StyleSpan(Typeface.BOLD)
    // Start is 0 and end is the title length, so only the localized title is bold. With an
    // exclusive end, the bullet and text appended after it stay regular.
    val start = localizedText.length
    localizedText.append(LocalizedStrings.instance.getStringById(AddonConstants.bulletTitleId, null))
    val end = localizedText.length
    localizedText.setSpan(boldSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
    textView.text = localizedText.append("・$text")
}

fun bindPagerItems(viewPager2: ViewPager2, list: List<Any>?, onStoreClick: ((Any) -> Unit)?) {
    if (list != null) {
        if (viewPager2.adapter == null) {
            val adapter = StoresAdapter(list, onStoreClick)
            viewPager2.adapter = adapter
            // Keeping one page laid out on each side lets neighbouring pages be drawn while they
            // peek in.
            viewPager2.offscreenPageLimit = 1
            configurePagerTransform(viewPager2)
        } else {
            val adapter = viewPager2.adapter as StoresAdapter
            // Only the stores change here; a new onStoreClick is not passed to the existing
            // adapter.
            adapter.replaceStores(list)
        }
    }
}

fun setOnPageChangedListener(viewPager2: ViewPager2, onPageChanged: ((Int) -> Unit)?){
    // Each call adds another callback, and earlier ones stay registered.
    viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            onPageChanged?.invoke(position)
        }
    })
}

private fun configurePagerTransform(pager: ViewPager2) {
    // getDimension returns pixels. With a 16px margin and 8px spacing the shift is 24px: a page at
    // position 1 moves -24px and one at -1 moves +24px.
    val pageVisibleMargin =
        pager.context.resources.getDimension(Dimens.pageMargin) +
                pager.context.resources.getDimension(Dimens.itemSpacing)

    // Pull each page back so the neighbouring pages show at the edges
    pager.setPageTransformer { page, position ->
        page.translationX = -pageVisibleMargin * position
    }
    pager.addItemDecoration(ItemSpacingDecoration(pager.context, Dimens.itemSpacing))
}

fun configureMap(mapView: MapView, provider: (() -> GoogleMap?)?) {
    // A null provider, or one returning null, skips all map setup.
    provider?.invoke()?.apply {
        isBuildingsEnabled = false
        isTrafficEnabled = false
        setIndoorEnabled(false)
        uiSettings.isIndoorLevelPickerEnabled = false
        uiSettings.isMyLocationButtonEnabled = true
        setMapStyle(MapStyleOptions.loadRawResourceStyle(mapView.context, StyleIds.mapStyle))
        // zoomTo changes only the zoom level and keeps the camera's current target.
        moveCamera(CameraUpdateFactory.zoomTo(18f))
    }
}
