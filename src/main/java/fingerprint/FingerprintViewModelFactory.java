/*
 * ViewModelProvider factory that keeps the Application given at construction and hands it to each
 * FingerprintPasswordViewModel it creates.
 */
package fingerprint;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

public final class FingerprintViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;

    public FingerprintViewModelFactory(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        this.application = application;
    }

    @Override
    public ViewModel create(Class modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // modelClass is only checked for null; each call builds a new FingerprintPasswordViewModel
        // whatever class was requested.
        return new FingerprintPasswordViewModel(this.application);
    }
}
