package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import app.zenrabex.BrivaNorViewModel;
import it.vodafone.myVodafoneBusiness.data.api.entity.BrivaNorItem;

/**
 * Base class for one selector row. item and presenter are written only by subclasses.
 */
public abstract class BrivaNorItemBindingBase extends ViewDataBinding {

    public final AppCompatTextView titleText;
    public final AppCompatImageView selectedIcon;
    public final AppCompatTextView subtitleText;
    protected BrivaNorItem item;
    protected BrivaNorViewModel presenter;

    /**
     * Title comes before the icon and subtitle after it; the two text views share a type, so a
     * swap still compiles.
     */
    protected BrivaNorItemBindingBase(Object dataBindingComponent, View root, int localFieldCount, AppCompatTextView titleText, AppCompatImageView selectedIcon, AppCompatTextView subtitleText) {
        super(dataBindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.selectedIcon = selectedIcon;
        this.subtitleText = subtitleText;
    }
}
