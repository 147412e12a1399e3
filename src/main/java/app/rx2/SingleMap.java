/*
 * An RxJava 2 Single that transforms the success value of another single source. Subscribing wraps
 * the observer in a SingleMapObserver and subscribes that wrapper to the source. Subscription and
 * error signals pass straight through, while the success value goes through the mapper before it
 * reaches the downstream observer.
 */
package app.rx2;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;

public final class SingleMap extends Single {
    final Function mapper;
    final SingleSource source;

    public SingleMap(SingleSource source, Function mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    /**
     * Nothing runs until subscription. Each subscriber gets its own wrapper, so the mapper runs
     * once per subscription.
     */
    @Override
    protected void subscribeActual(SingleObserver observer) {
        source.subscribe(
            new SingleMap.SingleMapObserver(observer, mapper)
        );
    }

    static final class SingleMapObserver implements SingleObserver {
        final SingleObserver downstream;
        final Function mapper;

        SingleMapObserver(SingleObserver downstream, Function mapper) {
            this.downstream = downstream;
            this.mapper = mapper;

        }

        @Override
        public void onError(Throwable throwable) {
            this.downstream.onError(throwable);
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            this.downstream.onSubscribe(disposable);
        }

        /**
         * If the mapper throws or returns null, the downstream gets onError instead of onSuccess.
         * throwIfFatal rethrows JVM-fatal errors such as VirtualMachineError rather than
         * delivering them.
         */
        @Override
        public void onSuccess(Object success) {
            Object result;
            try {
                result = ObjectHelper.requireNonNull(mapper.apply(success), "The mapper function returned a null value.");
            } catch (Throwable e) {
                Exceptions.throwIfFatal(e);
                this.onError(e);
                // Returning here keeps the downstream from receiving both an error and a success.
                return;
            }

            this.downstream.onSuccess(result);
        }
    }
}
