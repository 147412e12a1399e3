// Stand-in for R8-renamed io.reactivex.android.schedulers.AndroidSchedulers: a = mainThread.
package mk;

import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class a_2 {
    private a_2() {}

    public static Scheduler a() {
        return AndroidSchedulers.mainThread();
    }
}
