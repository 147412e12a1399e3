/*
 * FrameLayout that inflates ShimmerImagesBinding into itself as children during construction. In
 * the mask constructor, bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0;
 * mask 6 gives (context, null, 0), mask 0 keeps both.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding.ShimmerImagesBinding;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BadgeFrameLayout extends FrameLayout {

    public Map entries = new LinkedHashMap<>();

    public BadgeFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask,
            DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public BadgeFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ShimmerImagesBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
