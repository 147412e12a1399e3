/*
 * Supplies RxJava schedulers through RxJavaPlugins hooks. Each static field is set once at class
 * load by handing a Callable to an RxJavaPlugins init method. An installed init handler may return
 * its own scheduler without calling the Callable, and then the default in the holder class is
 * never built. The getters apply the matching on-hook each time they are called, so a hook
 * installed later still takes effect. The new-thread scheduler is built directly and returned
 * without any hook.
 */
package rx2;

import java.util.concurrent.Callable;

import io.reactivex.plugins.RxJavaPlugins;

import io.reactivex.Scheduler;

import io.reactivex.internal.schedulers.ComputationScheduler;
import io.reactivex.internal.schedulers.IoScheduler;
import io.reactivex.internal.schedulers.NewThreadScheduler;
import io.reactivex.internal.schedulers.SingleScheduler;
import io.reactivex.internal.schedulers.TrampolineScheduler;

public abstract class Schedulers {
    static final Scheduler singleScheduler = RxJavaPlugins.initSingleScheduler(new Callable() {
        public Scheduler call() {
            return SingleHolder.DEFAULT;
        }
    });
    static final Scheduler ioScheduler = RxJavaPlugins.initIoScheduler(new Callable() {
        public Scheduler call() {
            return IoHolder.DEFAULT;
        }
    });
    static final Scheduler trampolineScheduler = RxJavaPlugins.initNewThreadScheduler(new Callable() {
        public Scheduler call() {
            return TrampolineHolder.DEFAULT;
        }
    });
    static final Scheduler newThreadScheduler = new NewThreadScheduler();
    static final Scheduler computationScheduler = RxJavaPlugins.initComputationScheduler(new Callable() {
        public Scheduler call() {
            return ComputationHolder.DEFAULT;
        }
    });

    public static Scheduler getIoScheduler() {
        return RxJavaPlugins.onIoScheduler(ioScheduler);
    }

    public static Scheduler getTrampolineScheduler() {
        return RxJavaPlugins.onNewThreadScheduler(trampolineScheduler);
    }

    public static Scheduler getNewThreadScheduler() {
        return newThreadScheduler;
    }

    /**
     * A holder class is loaded only when its DEFAULT is first read, so each default scheduler
     * stays unbuilt until its Callable runs.
     */
    abstract static class ComputationHolder {
        static final Scheduler DEFAULT = new ComputationScheduler();
    }

    abstract static class IoHolder {
        static final Scheduler DEFAULT = new IoScheduler();
    }

    abstract static class SingleHolder {
        static final Scheduler DEFAULT = new SingleScheduler();
    }

    abstract static class TrampolineHolder {
        static final Scheduler DEFAULT = TrampolineScheduler.instance();
    }
}
