/*
 * Holds the views of a card item, including an included InfoTextBinding header, three images and
 * three text views, plus a nullable DashboardViewModel. The class only stores these. It declares
 * no setter and no inflate method, so assigning the model is left to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.home.bottomcards.DashboardViewModel;

public abstract class CardItemBinding extends ViewDataBinding {

    public final ConstraintLayout topLayout;
    public final ConstraintLayout bottomLayout;
    public final CardView card;
    /**
     * Binding of an included layout rather than a view; its own views are reached through it.
     */
    public final InfoTextBinding headerItem;
    public final AppCompatImageView icon;
    public final AppCompatImageView statusIcon;
    public final AppCompatImageView arrowIcon;
    public final AppCompatTextView titleText;
    public final AppCompatTextView dateText;
    public final AppCompatTextView amountText;

    /**
     * Protected and without a setter or getter here, so only subclasses read or assign it. It
     * starts null.
     */
    @Nullable
    protected DashboardViewModel model;


    /**
     * Stores each argument unchanged without checks. localFieldCount goes to the superclass, which
     * uses it to size the observable fields it tracks.
     */
    protected CardItemBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout topLayout, ConstraintLayout bottomLayout,
                           CardView card, InfoTextBinding headerItem, AppCompatImageView icon, AppCompatImageView statusIcon,
                           AppCompatImageView arrowIcon, AppCompatTextView titleText, AppCompatTextView dateText,
                           AppCompatTextView amountText) {
        super(bindingComponent, root, localFieldCount);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.card = card;
        this.headerItem = headerItem;
        this.icon = icon;
        this.statusIcon = statusIcon;
        this.arrowIcon = arrowIcon;
        this.titleText = titleText;
        this.dateText = dateText;
        this.amountText = amountText;
    }
}
