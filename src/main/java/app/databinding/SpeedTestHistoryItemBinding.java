/*
 * Declares the views of a list-item layout, along with the SpeedTestHistoryItemData it shows. The
 * views are text views, image views, plain dividers, three ConstraintLayouts and a MapView. The
 * constructor only stores the views a subclass passes in. Each subclass implements setItem and
 * decides how the item's data reaches which view.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.maps.MapView;

import it.vodafone.myVodafoneBusiness.data.api.entity.SpeedTestHistoryItemData;

public abstract class SpeedTestHistoryItemBinding extends ViewDataBinding {
    public final AppCompatImageView actionIcon;
    public final AppCompatTextView amountText;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView dateText;
    public final AppCompatTextView detailText;
    public final View divider;
    public final View dividerSecondary;
    public final AppCompatImageView endIcon;
    public final AppCompatTextView extraText;
    public final ConstraintLayout footerLayout;
    public final AppCompatTextView footerText;
    public final ConstraintLayout headerLayout;
    public final AppCompatTextView labelText;
    public final MapView mapView;
    public final AppCompatTextView noteText;
    /**
     * Protected and never assigned here. It stays null until a subclass's setItem stores a value.
     */
    protected SpeedTestHistoryItemData item;
    public final View separator;
    public final View separatorBottom;
    public final View spacer;
    public final AppCompatImageView startIcon;
    public final AppCompatImageView statusIcon;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView valueText;

    /**
     * Parameters follow layout order, not field order, twenty-three views in all. contentLayout,
     * divider and headerLayout come first and footerLayout last, so a subclass must keep this
     * order or the views land in the wrong fields.
     */
    protected SpeedTestHistoryItemBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout contentLayout, View divider, ConstraintLayout headerLayout, View dividerSecondary, AppCompatTextView titleText, View separator, View separatorBottom, AppCompatImageView statusIcon, AppCompatTextView dateText, View spacer, AppCompatTextView amountText, AppCompatTextView detailText, MapView mapView, AppCompatImageView startIcon, AppCompatImageView endIcon, AppCompatImageView actionIcon, AppCompatTextView valueText, AppCompatTextView labelText, AppCompatTextView noteText, AppCompatTextView subtitleText, AppCompatTextView footerText, AppCompatTextView extraText, ConstraintLayout footerLayout) {
        super(bindingComponent, view, localFieldCount);
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.headerLayout = headerLayout;
        this.dividerSecondary = dividerSecondary;
        this.titleText = titleText;
        this.separator = separator;
        this.separatorBottom = separatorBottom;
        this.statusIcon = statusIcon;
        this.dateText = dateText;
        this.spacer = spacer;
        this.amountText = amountText;
        this.detailText = detailText;
        this.mapView = mapView;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.actionIcon = actionIcon;
        this.valueText = valueText;
        this.labelText = labelText;
        this.noteText = noteText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.extraText = extraText;
        this.footerLayout = footerLayout;
    }

    /**
     * Implementations decide whether storing the item marks anything dirty or requests a rebind.
     */
    public abstract void setItem(SpeedTestHistoryItemData item);
}
