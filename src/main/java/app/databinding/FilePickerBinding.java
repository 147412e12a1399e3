/*
 * Base binding for a file picker layout. It exposes eight views as final fields and holds two
 * bindable variables: a GetFilePickerViewModel and an EventBus listener. The getters return the
 * stored fields directly. The setters are abstract, so writing the variables and reacting to them
 * is left to a subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import dm.EventBus;

import it.vodafone.myVodafoneBusiness.ui.fragment.webview.load_document.picker.GetFilePickerViewModel;

public abstract class FilePickerBinding extends ViewDataBinding {
    @Bindable
    protected GetFilePickerViewModel viewModel;
    @Bindable
    protected EventBus listener;
    public final ConstraintLayout getFilePickerBody;
    public final ConstraintLayout actionsLayout;
    public final AppCompatImageView iconView;
    public final AppCompatImageView closeIcon;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout contentLayout;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;

    /**
     * The views are passed in the same order as the fields below and are assigned once; none of
     * them is replaced later.
     */
    protected FilePickerBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout getFilePickerBody, ConstraintLayout actionsLayout, AppCompatImageView iconView, AppCompatImageView closeIcon, ConstraintLayout headerLayout, ConstraintLayout contentLayout, AppCompatTextView titleText, AppCompatTextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.getFilePickerBody = getFilePickerBody;
        this.actionsLayout = actionsLayout;
        this.iconView = iconView;
        this.closeIcon = closeIcon;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Abstract so the concrete binding decides how a new listener reaches the views; the base
     * class only stores and returns it.
     */
    public abstract void setListener(@Nullable EventBus listener);

    @Nullable
    public EventBus getListener() {
        return listener;
    }

    /**
     * Returns whatever was last stored, or null if no view model has been set.
     */
    @Nullable
    public GetFilePickerViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable GetFilePickerViewModel viewModel);
}
