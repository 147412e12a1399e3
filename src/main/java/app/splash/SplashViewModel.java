/*
 * View model for the splash screen. It starts with the splash visible and a RED theme color and
 * registers itself as a SplashCallback with SplashManager. It owns a lazily created Handler whose
 * pending callbacks and messages are removed when the view model is cleared.
 */
package app.splash;

import android.os.Handler;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lorrania.foundation.splash.SplashManager;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SplashViewModel extends ViewModel implements SplashCallback {

    private final MutableLiveData<Boolean> splashVisible;
    private final SplashCallbackRegistry splashManager;
    private final Lazy<Handler> handler;
    private final MutableLiveData<ThemeColor> colorState;

    public SplashViewModel() {
        splashVisible = new MutableLiveData<>();
        splashManager = SplashManager.INSTANCE;
        // The Handler is built on the first getHandler call, so it uses the Looper of the thread
        // making that call.
        handler = LazyKt.lazy(HandlerFactory.INSTANCE);
        colorState = new MutableLiveData<>();
        colorState.setValue(ThemeColor.RED);
        splashVisible.setValue(true);
        splashManager.register(this);
    }

    @Override
    protected void onCleared() {
        getHandler().removeCallbacksAndMessages(null);
    }

    public final MutableLiveData<ThemeColor> getColorState() {
        return this.colorState;
    }

    public final Handler getHandler() {
        return (Handler) this.handler.getValue();
    }
}
