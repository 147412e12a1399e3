// Stand-in for RxJava's NewThreadScheduler under the name rx2.Schedulers imports; hands on to
// RxJava's own.
package schedulers;

public final class NewThreadScheduler extends reactive.Scheduler {
    private static final NewThreadScheduler INSTANCE = new NewThreadScheduler();

    private NewThreadScheduler() {
        super(new io.reactivex.internal.schedulers.NewThreadScheduler());
    }

    public static NewThreadScheduler instance() {
        return INSTANCE;
    }
}
