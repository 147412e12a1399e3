/*
 * One-argument function that shows a new SheetDialogFragment on the given fragment manager under
 * the tag default_product_tag. CustomizeProductHolder keeps its INSTANCE as the default-product
 * dialog action.
 */
package app.ui.customize;

import androidx.fragment.app.FragmentManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ShowDefaultProductDialog extends Lambda implements Function1 {
    public static final ShowDefaultProductDialog INSTANCE = new ShowDefaultProductDialog();

    ShowDefaultProductDialog() {
        super(1);
    }

    public final void showDialog(FragmentManager fragmentManager) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        new SheetDialogFragment().show(fragmentManager, "default_product_tag");
    }

    public Object invoke(Object obj) {
        // Any argument that is not a FragmentManager throws ClassCastException, and null fails the
        // parameter check.
        showDialog((FragmentManager) obj);
        return Unit.INSTANCE;
    }
}
