/*
 * FrameLayout that inflates ShimmerGridBinding into itself as children when constructed. In the
 * mask constructor, bit 2 drops attrs to null and bit 4 drops defStyleAttr to 0; mask 4 gives
 * (context, attrs, 0), mask 6 gives (context, null, 0).
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding.ShimmerGridBinding;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BannerFrameLayout extends FrameLayout {

    public Map entries = new LinkedHashMap<>();

    public BannerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask,
            DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public BannerFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ShimmerGridBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
