/*
 * Keeps final references to the views of a dashboard card, including the binding of an included
 * InfoTextBinding layout, and a protected DashboardViewModel slot with no setter in this class.
 * There is no inflate method here, so an instance comes only through a subclass constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.home.bottomcards.DashboardViewModel;

public abstract class CardBinding extends ViewDataBinding {
    public final CardView cardView;
    public final ConstraintLayout contentContainer;
    protected DashboardViewModel cardViewModel;
    public final InfoTextBinding includedToolbar;
    public final AppCompatImageView iconView;
    public final ConstraintLayout root;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    /**
     * Arguments map by position: the first ConstraintLayout is root and the second is
     * contentContainer. Swapping them still compiles but exchanges the two fields.
     */
    protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, ConstraintLayout contentContainer, CardView cardView, InfoTextBinding infoTextBinding, AppCompatImageView iconView, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = constraintLayout;
        this.contentContainer = contentContainer;
        this.cardView = cardView;
        this.includedToolbar = infoTextBinding;
        this.iconView = iconView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
