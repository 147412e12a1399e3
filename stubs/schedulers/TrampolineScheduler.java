// Stand-in for RxJava's TrampolineScheduler under the name rx2.Schedulers imports; hands on to RxJava's own.
package schedulers;

public final class TrampolineScheduler extends reactive.Scheduler {
    public TrampolineScheduler() {
        super(io.reactivex.internal.schedulers.TrampolineScheduler.instance());
    }
}
