/*
 * FrameLayout that inflates ShimmerLoadingBinding3 into itself as children during construction. In
 * the mask constructor, bit 2 swaps attrs for null and bit 4 swaps defStyleAttr for 0; mask 2
 * gives (context, null, defStyleAttr), mask 6 gives (context, null, 0).
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import app.ui.binding.ShimmerLoadingBinding3;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class CardFrameLayout extends FrameLayout {

    public Map entries = new LinkedHashMap<>();

    public CardFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int mask,
            DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public CardFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ShimmerLoadingBinding3.inflate(LayoutInflater.from(context), this, true);
    }
}
