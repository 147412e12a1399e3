/*
 * Holds a LiveData visibility flag that starts false and becomes true through showAll or a view
 * click. It also exposes a maximum count that is read once from a resource constant when the model
 * is created.
 */
package app.consent.ui;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import resources.StyleIds;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentViewModel2 extends ViewModel {

    /**
     * Set once from StyleIds.max_count in the instance initializer and never changed afterwards.
     */
    private final int MAX_COUNT;

    private final androidx.lifecycle.MutableLiveData visibleState;

    public final int getMaxCount() {
        return this.MAX_COUNT;
    }

    {
        SettingsStore.INSTANCE.getConsentOptions();
        visibleState = new androidx.lifecycle.MutableLiveData();
        visibleState.setValue(Boolean.FALSE);
        MAX_COUNT = StyleIds.max_count;
    }

    public final void showAll() {
        visibleState.setValue(Boolean.TRUE);
    }

    public final void onViewClicked(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        visibleState.setValue(Boolean.TRUE);
    }
}
