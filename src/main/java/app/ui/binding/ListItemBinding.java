/*
 * Holds typed references to a list-item layout's list, image and three text views, plus a
 * PermissionsViewModel slot that getItem reads and subclasses fill through setItem. The static
 * methods inflate LayoutIds.list_item and return its binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.benefits.PermissionsViewModel;
import resources.LayoutIds;

public abstract class ListItemBinding extends ViewDataBinding {

    public final AppCompatTextView action;
    public final AppCompatImageView image;
    protected PermissionsViewModel item;
    public final RecyclerView list;
    public final AppCompatTextView subtitle;
    public final AppCompatTextView title;

    /**
     * Three arguments are AppCompatTextViews bound positionally to title, subtitle and action, so
     * their order matters.
     */
    protected ListItemBinding(Object obj, View view, int fieldCount, RecyclerView recyclerView, AppCompatTextView appCompatTextView, AppCompatImageView appCompatImageView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3) {
        super(obj, view, fieldCount);
        this.list = recyclerView;
        this.title = appCompatTextView;
        this.image = appCompatImageView;
        this.subtitle = appCompatTextView2;
        this.action = appCompatTextView3;
    }

    public static ListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Delegates to inflateInternal with a null binding component.
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(layoutInflater, viewGroup, attachToParent, null);
    }

    public static ListItemBinding inflateInternal(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object obj) {
        // The cast throws ClassCastException if the binding created for LayoutIds.list_item is not
        // a ListItemBinding.
        return (ListItemBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.list_item, viewGroup, attachToParent, obj);
    }

    public PermissionsViewModel getItem() {
        return item;
    }

    public abstract void setItem(PermissionsViewModel permissionsViewModel);
}
