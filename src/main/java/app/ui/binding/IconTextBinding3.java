/*
 * Binds a title, an icon and a caption to a BaseSetupViewModel held in iconState. There is no
 * inflate helper, so an instance comes from a subclass, and setIconState is the only public way to
 * change the bound model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.topup.BaseSetupViewModel;

public abstract class IconTextBinding3 extends ViewDataBinding {
    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final TextView captionText;
    protected BaseSetupViewModel iconState;

    protected IconTextBinding3(Object _bindingComponent, View _root, int _localFieldCount,
                               TextView titleText, ImageView iconView, TextView captionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconView = iconView;
        this.captionText = captionText;
    }

    /**
     * Null is permitted; the subclass decides what the three views show without a model.
     */
    public abstract void setIconState(
            @Nullable BaseSetupViewModel iconState);

}
