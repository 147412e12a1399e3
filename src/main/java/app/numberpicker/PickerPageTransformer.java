/*
 * ViewPager page transformer giving the number picker a wheel-like look. Pages more than one
 * position away from the centre are hidden. Pages within that range shrink and fade with distance,
 * switch text colour between selected and dimmed, slide horizontally toward the centre and shift
 * vertically by their offset. Both colours are resolved once, at construction.
 */
package app.numberpicker;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.resources.ColorIds;
import app.resources.Id;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class PickerPageTransformer implements ViewPager.PageTransformer {
    private final Context context;
    private final int dimmedColor;
    private final int selectedColor;

    public PickerPageTransformer(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.selectedColor = ContextCompat.getColor(context, ColorIds.picker_text_selected);
        this.dimmedColor = ContextCompat.getColor(this.context, ColorIds.picker_text_dimmed);
    }

    @Override
    public void transformPage(View page, float position) {
        boolean isDimmed;
        boolean isRtl;
        Intrinsics.checkNotNullParameter(page, "page");
        // Beyond one page to the left, the page is fully transparent; positions above 1 are
        // handled the same way at the end.
        if (position < -1.0f) {
            page.setAlpha(0.0f);
            return;
        }
        if (position <= 1.0f) {
            float f = 1;
            // Scale falls linearly with distance: position 0.5 gives half size on both axes.
            page.setScaleY(f - Math.abs(position));
            page.setScaleX(f - Math.abs(position));
            // Within 0.1 of the centre a page counts as selected.
            isDimmed = Math.abs(position) > 0.1;
            TextView textView = (TextView) page.findViewById(Id.picker_item_text);
            if (isDimmed) {
                textView.setTextColor(this.dimmedColor);
                // Dimmed pages start 0.4 lower in alpha; position 0.5 gives 1 − 0.5 − 0.4 = 0.1.
                page.setAlpha((f - Math.abs(position)) - 0.4f);
            } else {
                textView.setTextColor(this.selectedColor);
                // The selected page fades three times as fast as it moves: position 0.05 gives 1 −
                // 0.15 = 0.85.
                page.setAlpha(f - (Math.abs(position) * 3));
            }
            // getLayoutDirectionFromLocale returns 1, View.LAYOUT_DIRECTION_RTL, for right-to-left
            // locales.
            if (TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1) {
                isRtl = true;
            } else {
                isRtl = false;
            }
            // Pull neighbouring pages toward the centre; the divisor depends on the side and the layout direction
            page.setTranslationX((-page.getWidth()) * (position != 0.0f ? position > 0.0f ? position / (isRtl ? 0.84f : 1.19f) : position / (isRtl ^ true ? 0.84f : 1.19f) : 0.0f));
            // With width 300 in a left-to-right locale, position 0.5 gives translationX −300 × 0.5
            // / 1.19 ≈ −126, and position −0.5 gives −300 × −0.5 / 0.84 ≈ +179; a right-to-left
            // locale swaps the divisors. TranslationY then moves the page by its height times the
            // position.
            page.setTranslationY(page.getHeight() * position);
            return;
        }
        page.setAlpha(0.0f);
    }
}
