/*
 * Process-wide singleton whose static fields carry the selected product, index, maximum name
 * length and callbacks to the customize screen. CustomizeProductViewModel reads them in its
 * constructor and copies selectedIndex and maxLength. Later changes to those two therefore don't
 * reach a view model that already exists.
 */
package app.ui.customize;

import androidx.fragment.app.FragmentManager;

import app.filter.ui.ProductModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the state shared with the customize product screen: the selected product, the selected
 * index, the maximum name length and the related callbacks.
 */
public final class CustomizeProductHolder {
    public static final CustomizeProductHolder INSTANCE = new CustomizeProductHolder();

    private static ProductModel product;
    /**
     * Null means no limit was supplied; CustomizeProductViewModel then falls back to 100.
     */
    private static Integer maxLength;
    private static int selectedIndex;

    /**
     * Both callbacks start as no-op singletons, so they can be invoked without null checks. Their
     * setters reject null to keep it that way.
     */
    private static Function1<Integer, Unit> onLengthChanged = NoOpIntAction.INSTANCE;
    private static Function0<Unit> onDismiss = NoOpAction.INSTANCE;

    /**
     * When invoked with a fragment manager, shows a SheetDialogFragment tagged
     * default_product_tag.
     */
    private static final Function1<FragmentManager, Unit> showDialogAction = ShowDefaultProductDialog.INSTANCE;

    private CustomizeProductHolder() {
    }

    /**
     * Always fails, as no tray action has been provided.
     */
    public final ProductRepository getTrayAction() {
        throw new IllegalStateException("Please call the TrayCustomizeProductActionImpl and pass the customizeProductRepository before opening the CustomizeProduct screen.");
    }

    public final ProductModel getProduct() {
        return product;
    }

    public final Integer getMaxLength() {
        return maxLength;
    }

    public final Function1<Integer, Unit> getOnLengthChanged() {
        return onLengthChanged;
    }

    public final int getSelectedIndex() {
        return selectedIndex;
    }

    public final void setOnDismiss(Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(action, "<set-?>");
        onDismiss = action;
    }

    public final void setOnLengthChanged(Function1<Integer, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "<set-?>");
        onLengthChanged = listener;
    }

    public final void setSelectedIndex(int index) {
        selectedIndex = index;
    }
}
