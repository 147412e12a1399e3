/*
 * Abstract binding holding a title and a subtitle TextView, with bindViewModel left to subclasses
 * to apply a TextPairViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.media.TextPairViewModel;

public abstract class TextPairBinding2 extends ViewDataBinding {

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * The first TextView becomes the subtitle and the second the title.
     */
    protected TextPairBinding2(Object obj, View view, int i, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.subtitleText = textView;
        this.titleText = textView2;
    }

    public abstract void bindViewModel(TextPairViewModel textPairViewModel);

}
