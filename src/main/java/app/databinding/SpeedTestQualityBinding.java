/*
 * Abstract holder for an icon and a title view, plus protected SpeedTestQualityItem and
 * SpeedTestStartViewModel slots. The constructor leaves both slots null for a subclass to fill.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SpeedTestQualityBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    protected it.vodafone.myVodafoneBusiness.data.api.entity.SpeedTestQualityItem mQualityItem;
    protected it.vodafone.myVodafoneBusiness.ui.fragment.ixnebex.SpeedTestStartViewModel mViewModel;

    /**
     * The icon and title differ in type, so their order cannot be swapped without a compile error.
     */
    protected SpeedTestQualityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView iconView, androidx.appcompat.widget.AppCompatTextView titleText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
    }
}
