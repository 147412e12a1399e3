// Stand-in for RxJava's ComputationScheduler under the name rx2.Schedulers imports; hands on to RxJava's own.
package schedulers;

public final class ComputationScheduler extends reactive.Scheduler {
    public ComputationScheduler() {
        super(new io.reactivex.internal.schedulers.ComputationScheduler());
    }
}
