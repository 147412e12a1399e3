// Stand-in for the androidx data-binding runtime (not served): an R8 name of the adapter that the
// bindings call for android:padding.
package adapters;

import android.view.View;

public final class ViewBindings {
    private ViewBindings() {
    }

    public static void setPadding(View view, float padding) {
        DrawableBindingAdapter.setPadding(view, padding);
    }
}
