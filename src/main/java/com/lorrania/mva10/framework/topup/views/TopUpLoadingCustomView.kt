/*
 * Frame layout that inflates a list-item layout as its child at construction and exposes the
 * binding for callers to fill in.
 */
package com.lorrania.mva10.framework.topup.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.ItemListBinding2

/**
 * Only this two-argument constructor exists and attr is non-null, so the view is created from XML
 * or with an explicit attribute set.
 */
class TopUpLoadingCustomView(context: Context, attr: AttributeSet):
    FrameLayout(
        context,
        attr
    ) {

    val binding: ItemListBinding2

    init { binding = ItemListBinding2.inflate(LayoutInflater.from(context), this, true) }
}
