/*
 * Subscribes to two sources, buffers each into its own single-producer queue, and pairs their
 * items in order, testing each pair with the comparer. The result is one boolean: true once both
 * complete with every pair equal, and false on the first unequal pair or when one side ends with
 * an item the other cannot match. An error from either source or from the comparer ends it
 * instead. Each inner observer pushes into its queue and calls drain, which the AtomicInteger
 * counter serializes so only one thread walks the queues at a time.
 */
package app.rx.operators;

import io.reactivex.internal.queue.SpscLinkedArrayQueue;
import java.util.concurrent.atomic.AtomicInteger;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.BiPredicate;
import io.reactivex.internal.disposables.ArrayCompositeDisposable;

/**
 * Compares two sequences element by element. The operator emits a single true
 * value if all elements of both sequences are equal.
 */
public final class ObservableSequenceEqual extends Observable {

    final ObservableSource firstSource;
    final ObservableSource secondSource;
    final BiPredicate comparer;
    final int bufferSize;

    public ObservableSequenceEqual(ObservableSource firstSource, ObservableSource secondSource, BiPredicate comparer, int bufferSize) {
        this.firstSource = firstSource;
        this.secondSource = secondSource;
        this.comparer = comparer;
        this.bufferSize = bufferSize;
    }

    @Override
    public void subscribeActual(Observer observer2) {
        EqualsCoordinator eqp = new EqualsCoordinator(observer2, bufferSize, firstSource, secondSource, comparer);
        // Downstream gets the coordinator before any source is subscribed, so it can dispose
        // before items arrive.
        observer2.onSubscribe(eqp);
        eqp.subscribeSources();
    }

    static final class EqualsCoordinator extends AtomicInteger implements Disposable {

        final Observer downstream;
        final BiPredicate comparer;
        final SequenceEqualInnerObserver subscriber1;
        final SequenceEqualInnerObserver subscriber2;
        final ObservableSource firstSource;
        final ObservableSource secondSource;
        final ArrayCompositeDisposable composite;

        /**
         * v1 and v2 hold an item already polled that is waiting for its partner; only drain
         * touches them, and drain runs on one thread at a time.
         */
        Object v1;
        Object v2;

        volatile boolean cancelled;

        EqualsCoordinator(Observer actual, int bufferSize, ObservableSource firstSource, ObservableSource secondSource, BiPredicate comparer) {
            this.downstream = actual;
            this.firstSource = firstSource;
            this.secondSource = secondSource;
            this.comparer = comparer;
            this.subscriber1 = new SequenceEqualInnerObserver(this, 0, bufferSize);
            this.subscriber2 = new SequenceEqualInnerObserver(this, 1, bufferSize);
            this.composite = new ArrayCompositeDisposable(2);
        }

        @Override
        public void dispose() {
            if (!cancelled) {
                cancelled = true;
                composite.dispose();
                // If no drain is running, dispose clears the queues itself; otherwise the running
                // drain sees cancelled and clears them. Either way the counter stays above zero,
                // so later drain calls return at once.
                if (getAndIncrement() == 0) {
                    subscriber1.queue.clear();
                    subscriber2.queue.clear();
                }
            }
        }

        @Override
        public boolean isDisposed() {
            return cancelled;
        }

        boolean setDisposable(Disposable s, int index) {
            return composite.setResource(index, s);
        }

        void subscribeSources() {
            firstSource.subscribe(subscriber1);
            secondSource.subscribe(subscriber2);
        }

        void cancelAndClear(SpscLinkedArrayQueue a, SpscLinkedArrayQueue b) {
            cancelled = true;
            a.clear();
            b.clear();
        }

        void drain() {
            // Any call made while another drain is active only bumps the counter, and the active
            // drain loops again for it.
            if (getAndIncrement() != 0) {
                return;
            }

            int missed = 1;
            SequenceEqualInnerObserver s1 = subscriber1;
            SpscLinkedArrayQueue q1 = s1.queue;
            SequenceEqualInnerObserver s2 = subscriber2;
            SpscLinkedArrayQueue q2 = s2.queue;

            for (; ; ) {

                for (; ; ) {
                    if (cancelled) {
                        q1.clear();
                        q2.clear();
                        return;
                    }

                    boolean d1 = s1.done;

                    // Errors are checked before polling, so a failure wins over items still
                    // buffered on either side.
                    if (d1) {
                        Throwable e = s1.error;
                        if (e != null) {
                            cancelAndClear(q1, q2);

                            downstream.onError(e);
                            return;
                        }
                    }

                    boolean d2 = s2.done;

                    if (d2) {
                        Throwable e = s2.error;
                        if (e != null) {
                            cancelAndClear(q1, q2);

                            downstream.onError(e);
                            return;
                        }
                    }

                    if (v1 == null) {
                        v1 = q1.poll();
                    }
                    boolean e1 = v1 == null;
                    if (v2 == null) {
                        v2 = q2.poll();
                    }
                    boolean e2 = v2 == null;

                    if (d1 && d2 && e1 && e2) {
                        downstream.onNext(true);
                        downstream.onComplete();
                        return;
                    }
                    // Both sides are done but exactly one still has an item, so the lengths
                    // differ. For example, with first [1, 2] and second [1, 2, 3], two matching
                    // pairs are consumed, then v2 holds 3 with v1 empty, giving false.
                    if ((d1 && d2) && (e1 != e2)) {
                        cancelAndClear(q1, q2);

                        downstream.onNext(false);
                        downstream.onComplete();
                        return;
                    }

                    if (!e1 && !e2) {
                        boolean c;

                        try {
                            c = comparer.test(v1, v2);
                        } catch (Throwable ex) {
                            Exceptions.throwIfFatal(ex);
                            cancelAndClear(q1, q2);

                            downstream.onError(ex);
                            return;
                        }

                        if (!c) {
                            cancelAndClear(q1, q2);

                            downstream.onNext(false);
                            downstream.onComplete();
                            return;
                        }

                        // Both slots are cleared only after a match, so the next pass polls a
                        // fresh pair.
                        v1 = null;
                        v2 = null;
                    }

                    // Wait for more items once either side has nothing buffered.
                    if (e1 || e2) {
                        break;
                    }
                }

                // Subtracts the passes already handled; a non-zero result means more drain
                // requests came in meanwhile, and the outer loop runs again.
                missed = addAndGet(-missed);
                if (missed == 0) {
                    break;
                }
            }
        }

    }

    static final class SequenceEqualInnerObserver implements Observer {
        final EqualsCoordinator parent;
        final int index;
        final SpscLinkedArrayQueue queue;

        volatile boolean done;
        Throwable error;

        SequenceEqualInnerObserver(EqualsCoordinator parent, int index, int bufferSize) {
            this.parent = parent;
            this.index = index;
            this.queue = new SpscLinkedArrayQueue(bufferSize);
        }

        @Override
        public void onSubscribe(Disposable s) {

            // Stores this source's Disposable in its slot of the shared composite; if the
            // coordinator is already disposed, the composite disposes s instead.
            parent.setDisposable(s, index);
        }

        @Override
        public void onNext(Object t) {
            // The linked-array queue grows without bound; bufferSize only sets the size of each
            // linked chunk.
            queue.offer(t);
            parent.drain();
        }

        @Override
        public void onError(Throwable t) {
            // error is written before the volatile done flag, so a drain that reads done as true
            // also sees the error.
            error = t;
            done = true;
            parent.drain();
        }

        @Override
        public void onComplete() {
            done = true;
            parent.drain();
        }

    }
}
