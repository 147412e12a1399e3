/*
 * A vertical LinearLayout that inflates its own date-label layout and restyles it from a DateData.
 * The text is always copied, and the active flag picks one of two sets of text colour, icon and
 * line colour. Children are found through a per-instance id cache.
 */
package app.payment.viewmodel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import java.util.LinkedHashMap;
import java.util.Map;

import resources.Dimens;
import resources.DrawableIds;
import resources.LayoutIds;
import resources.ViewIds;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DateLabelView extends LinearLayout {
    /**
     * Id-to-child cache, filled lazily by findCachedView and never cleared.
     */
    public Map<Integer, View> viewCache;

    public DateLabelView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.viewCache = new LinkedHashMap<>();
        Intrinsics.checkNotNullParameter(context, "context");
        // Inflating with this as root attaches the layout's children to this view, which is the
        // tree findCachedView later searches.
        inflate(context, LayoutIds.date_label_view, this);
        setOrientation(1);
        setGravity(49);
    }

    // Default-argument bridge: bit 2 of the mask means the attribute set was omitted.
    public /* synthetic */ DateLabelView(Context context, AttributeSet attributeSet, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(context, (i & 2) != 0 ? null : attributeSet);
    }

    /**
     * Returns the cached child, or searches once and caches it; null results are not stored, so an
     * absent id is searched again on each call.
     */
    public View findCachedView(int i) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null && (view = findViewById(i)) != null) {
            map.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public final void setDateLabel(DateData dateData) {
        Intrinsics.checkNotNullParameter(dateData, "dateData");
        ((TextView) findCachedView(ViewIds.date_text)).setText(dateData.getText());
        // Both branches set the same three properties, so each call fully overwrites the previous
        // styling.
        if (dateData.isActive()) {
            ((TextView) findCachedView(ViewIds.date_text)).setTextColor(ContextCompat.getColor(getContext(), Dimens.date_text_active));
            ((AppCompatImageView) findCachedView(ViewIds.date_icon)).setImageResource(DrawableIds.date_icon_active);
            findCachedView(ViewIds.date_line).setBackgroundColor(ContextCompat.getColor(getContext(), Dimens.date_line_active));
            return;
        }
        ((TextView) findCachedView(ViewIds.date_text)).setTextColor(ContextCompat.getColor(getContext(), Dimens.date_text_inactive));
        ((AppCompatImageView) findCachedView(ViewIds.date_icon)).setImageResource(DrawableIds.date_icon_inactive);
        findCachedView(ViewIds.date_line).setBackgroundColor(ContextCompat.getColor(getContext(), Dimens.date_line_inactive));
    }
}
