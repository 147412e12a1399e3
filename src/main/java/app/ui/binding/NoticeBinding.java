/*
 * Abstract binding for the notice layout, with no view fields, that accepts a QuickSpecs page
 * model through the abstract setPageModel. Both inflate methods load LayoutIds.notice, and the
 * three-argument one receives a null component from the shorter one.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.deviceupgrade.ui.QuickSpecs;
import resources.LayoutIds;

public abstract class NoticeBinding extends ViewDataBinding {
    protected NoticeBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public static NoticeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflate(layoutInflater, viewGroup, z, null);
    }

    public static NoticeBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (NoticeBinding) ViewDataBinding.inflateInternal(layoutInflater, LayoutIds.notice, viewGroup, z, obj);
    }

    public abstract void setPageModel(QuickSpecs pageModel);
}
