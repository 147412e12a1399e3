/*
 * ViewModelProvider factory that builds a ProductSetupViewModel from the product, close callback
 * and lifecycle owner it was constructed with. CustomizeProductDialog uses it when the dialog's
 * content view is created. Requests for any other class throw IllegalStateException, whose message
 * names that class.
 */
package app.ui.customize;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.filter.ui.ProductModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CustomizeProductViewModelFactory implements ViewModelProvider.Factory {
    private final Function0<Unit> closeOverlayAction;
    private final LifecycleOwner lifecycleOwner;
    private final ProductModel product;

    /**
     * All three arguments are required; a null fails here, before the provider ever calls create.
     */
    public CustomizeProductViewModelFactory(ProductModel productModel, Function0<Unit> closeOverlayAction, LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(productModel, "product");
        Intrinsics.checkNotNullParameter(closeOverlayAction, "closeOverlayAction");
        Intrinsics.checkNotNullParameter(owner, "lifecycleOwner");
        this.product = productModel;
        this.closeOverlayAction = closeOverlayAction;
        this.lifecycleOwner = owner;
    }

    public ViewModel create(Class cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        // Exact class match: a subclass of ProductSetupViewModel also falls through to the
        // exception.
        if (Intrinsics.areEqual((Object) cls, (Object) ProductSetupViewModel.class)) {
            return new ProductSetupViewModel(this.product, this.closeOverlayAction, this.lifecycleOwner);
        }
        throw new IllegalStateException(Intrinsics.stringPlus("Cannot create an instance of ", cls.getName()));
    }
}
