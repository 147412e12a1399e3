/*
 * Abstract data-binding base that exposes the views of an app-bar layout as public final fields,
 * so callers reach them without looking them up by id. A subclass that has already located the
 * views passes them in through the protected constructor, which hands the binding component, root
 * and observed-field count to ViewDataBinding and then stores each view.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.legacy.widget.Space;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class AbstractAppBarBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final AppCompatImageView actionIcon;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final FrameLayout contentContainer;
    public final AppCompatImageView bgHeaderGradient;
    public final RecyclerView itemList;
    public final Space spacer;
    public final AppCompatImageView trailingIcon;

    /**
     * The parameters come in a different order from the field declarations. Each one is assigned
     * by name, so a caller must pass views in this parameter order, not in field order.
     */
    protected AbstractAppBarBinding(Object bindingComponent, View root, int localFieldCount
            , AppBarLayout appBarLayout
            , AppCompatImageView bgHeaderGradient
            , AppCompatImageView trailingIcon
            , Space spacer
            , CollapsingToolbarLayout collapsingToolbar
            , AppCompatImageView actionIcon
            , FrameLayout contentContainer
            , RecyclerView itemList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBarLayout = appBarLayout;
        this.bgHeaderGradient = bgHeaderGradient;
        this.trailingIcon = trailingIcon;
        this.spacer = spacer;
        this.collapsingToolbar = collapsingToolbar;
        this.actionIcon = actionIcon;
        this.contentContainer = contentContainer;
        this.itemList = itemList;
    }
}
