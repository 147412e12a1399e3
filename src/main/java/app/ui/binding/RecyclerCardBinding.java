package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.privacy.tracking.PrivacySettingsViewModel;

/**
 * Abstract binding with no inflate helpers or setters. cardAdapter can only be assigned from a
 * subclass.
 */
public abstract class RecyclerCardBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout cardFrame;
    @NonNull
    public final RecyclerView cardList;
    @NonNull
    public final AppCompatButton actionButton;
    @NonNull
    public final CardView cardView;
    /**
     * headerBinding belongs to an included layout, so its views are reached through it rather than
     * directly.
     */
    @NonNull
    public final CardHeaderBinding headerBinding;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final TextView footerLabel;
    protected PrivacySettingsViewModel cardAdapter;

    protected RecyclerCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  FrameLayout cardFrame, RecyclerView cardList, AppCompatButton actionButton,
                                  CardView cardView, CardHeaderBinding headerBinding, TextView titleLabel,
                                  NestedScrollView scrollContainer, TextView footerLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardFrame = cardFrame;
        this.cardList = cardList;
        this.actionButton = actionButton;
        this.cardView = cardView;
        this.headerBinding = headerBinding;
        this.titleLabel = titleLabel;
        this.scrollContainer = scrollContainer;
        this.footerLabel = footerLabel;
    }

}
