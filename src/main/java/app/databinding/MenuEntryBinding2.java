/*
 * Declares the three views of a menu entry row and holds the MenuResponse.MenuEntry and
 * MenuViewModel that a concrete subclass binds into them. It has no inflate method of its own.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.data.api.entity.MenuResponse;
import it.vodafone.myVodafoneBusiness.ui.fragment.menu.MenuViewModel;

public abstract class MenuEntryBinding2 extends ViewDataBinding {
    /**
     * Both are protected with no setter here, so only a subclass assigns them.
     */
    protected MenuResponse.MenuEntry menuEntry;
    protected MenuViewModel viewModel;
    public final AppCompatImageView imageMenuIcon;
    public final AppCompatImageView imageMenuArrow;
    public final AppCompatTextView textMenuLabel;

    protected MenuEntryBinding2(Object obj, View view, int i, AppCompatImageView imageView, AppCompatImageView imageView2, AppCompatTextView textView) {
        super(obj, view, i);
        this.imageMenuIcon = imageView;
        this.imageMenuArrow = imageView2;
        this.textMenuLabel = textView;
    }
}
