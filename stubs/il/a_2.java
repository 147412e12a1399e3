// Stand-in for R8-renamed io.reactivex.schedulers.Schedulers: b = io.
package il;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class a_2 {
    private a_2() {}

    public static Scheduler b() {
        return Schedulers.io();
    }
}
