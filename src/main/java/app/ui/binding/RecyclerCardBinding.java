/*
 * Holds a card layout: a frame, a RecyclerView, a toggle button and label, a CardView, a
 * NestedScrollView, an info text, and a nested PermissionProfileBinding as profileItem. Every view
 * field is final and set once by the constructor in parameter order.
 */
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
 * Abstract binding with no inflate helpers or setters. viewModel can only be assigned from a
 * subclass.
 */
public abstract class RecyclerCardBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout cardFrame;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final AppCompatButton toggleButton;
    @NonNull
    public final CardView cardView;
    /**
     * profileItem belongs to an included layout, so its views are reached through it rather than
     * directly.
     */
    @NonNull
    public final PermissionProfileBinding profileItem;
    @NonNull
    public final TextView toggleLabel;
    /**
     * Wraps the scrolling content; scrolling position is not touched by this class.
     */
    @NonNull
    public final NestedScrollView scrollContainer;
    @NonNull
    public final TextView infoText;
    protected PrivacySettingsViewModel viewModel;

    /**
     * profileItem is stored as given; this constructor neither inflates it nor registers it as a
     * contained binding. The three TextView or view parameters of equal type must keep their order
     * to land in the right fields.
     */
    protected RecyclerCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  FrameLayout cardFrame, RecyclerView recyclerView, AppCompatButton toggleButton,
                                  CardView cardView, PermissionProfileBinding profileItem, TextView toggleLabel,
                                  NestedScrollView scrollContainer, TextView infoText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardFrame = cardFrame;
        this.recyclerView = recyclerView;
        this.toggleButton = toggleButton;
        this.cardView = cardView;
        this.profileItem = profileItem;
        this.toggleLabel = toggleLabel;
        this.scrollContainer = scrollContainer;
        this.infoText = infoText;
    }

}
