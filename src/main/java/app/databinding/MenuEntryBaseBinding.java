package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import app.menu.viewmodel.BottomMenuViewModel;

/**
 * Holds the image and text views of a menu entry layout. Subclasses keep the bound LiveData and
 * BottomMenuViewModel in liveData and viewModel through the two setters.
 */
public abstract class MenuEntryBaseBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView imageView;
    @NonNull
    public final AppCompatTextView textView;
    protected LiveData liveData;
    protected BottomMenuViewModel viewModel;

    /**
     * _localFieldCount is the number of observed fields the subclass tracks.
     */
    protected MenuEntryBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   AppCompatImageView imageView, AppCompatTextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
    }

    public abstract void setLiveData(@Nullable LiveData liveData);

    public abstract void setViewModel(@Nullable BottomMenuViewModel viewModel);
}
