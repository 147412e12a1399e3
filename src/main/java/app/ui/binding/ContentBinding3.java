/*
 * Base binding for LayoutIds.contentLayout. It exposes no views and carries a single
 * ChangePasswordContent variable, which subclasses store through setContent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.changepassword.ChangePasswordContent;
import resources.LayoutIds;

public abstract class ContentBinding3 extends ViewDataBinding {

    protected ChangePasswordContent content;

    protected ContentBinding3(Object component, View view, int dirty) {
        super(component, view, dirty);
    }

    /**
     * Uses no binding component: delegates to the four-argument overload with null.
     */
    public static ContentBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    /**
     * Inflates the layout under viewGroup, attaching it when z is true, and casts the result to
     * this type.
     */
    public static ContentBinding3 inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ContentBinding3) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.contentLayout, viewGroup, z, obj);
    }

    public abstract void setContent(ChangePasswordContent changePasswordContent);
}
