// Stand-in for CameraX (not served here; the machine has no camera): the provider binds use cases
// to a lifecycle owner and keeps them while that owner is not destroyed.
package androidx.camera.lifecycle;

import android.content.Context;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.UseCase;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

public final class ProcessCameraProvider {

    private static final ProcessCameraProvider instance = new ProcessCameraProvider();

    private final List<UseCase> boundUseCases = new ArrayList<>();

    public static ProviderFuture getInstance(Context context) {
        ProviderFuture future = new ProviderFuture();
        future.run();
        return future;
    }

    public Camera bindToLifecycle(LifecycleOwner owner, CameraSelector selector, UseCase... useCases) {
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            throw new IllegalArgumentException("Cannot bind to a destroyed lifecycle");
        }
        boundUseCases.addAll(Arrays.asList(useCases));
        return new Camera() {
        };
    }

    public void unbindAll() {
        boundUseCases.clear();
    }

    /** The provider, ready at once; a listener runs on its executor. */
    public static final class ProviderFuture extends FutureTask<ProcessCameraProvider> {
        ProviderFuture() {
            super(() -> instance);
        }

        public void addListener(Runnable listener, Executor executor) {
            executor.execute(listener);
        }
    }
}
