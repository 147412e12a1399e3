/*
 * Gives typed access to a title layout's container and its title text, both stored by the
 * protected constructor from views a concrete subclass supplies. The container is typed as a plain
 * View, so any view type can fill it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class TitleBinding extends ViewDataBinding {
    @NonNull
    public final View container;
    @NonNull
    public final AppCompatTextView titleText;

    protected TitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
            View container, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
    }
}
