/*
 * Supplies DialogViewModel instances built from one ConfirmationActionConfig to a
 * ViewModelProvider.
 */
package confirm;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class ConfirmationViewModelFactory implements ViewModelProvider.Factory {
    private final ConfirmationActionConfig config;

    public ConfirmationViewModelFactory(ConfirmationActionConfig config) {
        Intrinsics.checkNotNullParameter(config, "config");
        this.config = config;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // Only the exact DialogViewModel class is accepted; a subclass or any other class reaches
        // the IllegalStateException below.
        if (Intrinsics.areEqual(modelClass, DialogViewModel.class)) {

            // The unchecked cast holds because T is DialogViewModel on this path.
            return (T) new DialogViewModel(this.config);
        } else {
            throw new IllegalStateException(Intrinsics.stringPlus("Cannot create an instance of ", modelClass.getName()));
        }
    }
}
