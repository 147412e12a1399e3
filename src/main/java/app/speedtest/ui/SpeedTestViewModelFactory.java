/*
 * Factory that returns a new SpeedTestStartViewModel bound to the stored Application for any
 * requested class, through an unchecked cast, so callers must ask for that class or a supertype of
 * it.
 */
package app.speedtest.ui;

import android.app.Application;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import it.vodafone.myVodafoneBusiness.ui.fragment.ixnebex.SpeedTestStartViewModel;

public final class SpeedTestViewModelFactory implements ViewModelProvider.Factory {
    private final Application application;

    public SpeedTestViewModelFactory(Application application) {
        this.application = application;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new SpeedTestStartViewModel(application);
    }

}
