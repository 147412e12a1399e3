/*
 * Builds an AddOnViewModel for a ViewModelProvider from an add-on id and three display flags
 * captured at construction, and runs it on the main coroutine dispatcher.
 */
package addon;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class AddOnViewModelFactory implements ViewModelProvider.Factory {
    private final String addOnId;
    private final boolean expandable;
    private final boolean showDescription;
    private final boolean showPrice;

    /**
     * The second flag is stored as showPrice and the third as showDescription, the same order
     * create passes them on.
     */
    public AddOnViewModelFactory(String str, boolean z, boolean z2, boolean z3) {
        this.addOnId = str;
        this.expandable = z;
        this.showPrice = z2;
        this.showDescription = z3;
    }

    @Override
    public ViewModel create(Class cls) {
        Intrinsics.checkNotNullParameter(cls, "modelClass");
        String str = this.addOnId;
        // A null or empty id makes create throw instead of returning a view model; modelClass is
        // only null-checked and plays no other part.
        if (str == null || str.length() == 0) {
            throw new IllegalArgumentException("You should provide a correct AddOn Id  with the navigation arguments");
        }
        return new AddOnViewModel(this.addOnId, this.expandable, this.showPrice, this.showDescription, kotlinx.coroutines.Dispatchers.getMain());
    }
}
