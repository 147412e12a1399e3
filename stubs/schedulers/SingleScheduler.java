// Stand-in for RxJava's SingleScheduler under the name rx2.Schedulers imports; hands on to RxJava's own.
package schedulers;

public final class SingleScheduler extends reactive.Scheduler {
    public SingleScheduler() {
        super(new io.reactivex.internal.schedulers.SingleScheduler());
    }
}
