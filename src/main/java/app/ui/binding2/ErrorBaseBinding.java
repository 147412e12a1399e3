package app.ui.binding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding of the error message layout (user_guides_item): its title, message, image and
 * footer.
 */
public abstract class ErrorBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView footer;
    @NonNull
    public final ImageView image;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView title;

    protected ErrorBaseBinding(Object bindingComponent, View root, int localFieldCount, TextView footer, ImageView image, TextView message, TextView title) {
        super(bindingComponent, root, localFieldCount);
        this.footer = footer;
        this.image = image;
        this.message = message;
        this.title = title;
    }
}
