/*
 * Builds the view model for a screen from the stored id: create accepts only PaymentFormViewModel
 * and passes it the id given to the constructor, throwing IllegalStateException for any other
 * class requested.
 */
package addcard;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.paymentform.PaymentFormViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class AddNewCardViewModelFactory implements ViewModelProvider.Factory {

    private final String id;

    public AddNewCardViewModelFactory(String id) {
        this.id = id;
    }

    @Override
    public ViewModel create(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // The class objects are compared for equality, so a subclass of PaymentFormViewModel is
        // also rejected.
        if (!Intrinsics.areEqual(modelClass, PaymentFormViewModel.class)) {
            throw new IllegalStateException("ViewModel is not AddNewCardViewModel");
        }
        return new PaymentFormViewModel(id);
    }
}
