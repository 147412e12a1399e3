// Stand-in for RxJava's IoScheduler under the name rx2.Schedulers imports; hands on to RxJava's own.
package schedulers;

public final class IoScheduler extends reactive.Scheduler {
    public IoScheduler() {
        super(new io.reactivex.internal.schedulers.IoScheduler());
    }
}
