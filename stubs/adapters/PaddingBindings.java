// Stand-in for the androidx data-binding runtime (not served): an R8 name of the adapter that the
// bindings call for android:paddingLeft.
package adapters;

import android.view.View;

public final class PaddingBindings {
    private PaddingBindings() {
    }

    public static void setLeftPadding(View view, float padding) {
        view.setPadding(Math.round(padding), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }
}
