/*
 * Handler thread that releases the given semaphore once its looper is ready, letting a waiting
 * creator read the looper without blocking.
 */
package scheduling;

import android.os.HandlerThread;

import java.util.concurrent.Semaphore;

public final class LooperThread extends HandlerThread {

    final Semaphore semaphore;

    LooperThread(String str, int i, Semaphore semaphore) {
        super(str, i);
        this.semaphore = semaphore;
    }

    @Override
    protected void onLooperPrepared() {
        this.semaphore.release();
    }
}
