/*
 * Abstract RecyclerView holder that rejects a null view and leaves it to subclasses to bind an
 * item object and its position.
 */
package app.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public abstract class BoundViewHolder extends RecyclerView.ViewHolder {
    public BoundViewHolder(View view) {
        super(view);
        Intrinsics.checkNotNullParameter(view, "view");
    }

    public abstract void bind(Object data, int position);
}
