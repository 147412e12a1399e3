package rx;

import kk.i_2;
import kk.l_2;
import kk.r_2;

import io.reactivex.disposables.Disposable;

import io.reactivex.internal.disposables.DisposableHelper;

import app.rx.observers.j_2;

public abstract class SingleSubscribers extends l_2 {

    public static i_2 create(r_2 observer) {
        return new SingleSubscribers.SingleSubscriber(observer);
    }

    static final class SingleSubscriber extends j_2 implements i_2 {
        Disposable disposable;

        SingleSubscriber(r_2 observer) {
            super(observer);
        }

        @Override
        public void dispose() {
            super.dispose();
            // Disposes the upstream stored by onSubscribe, so onSubscribe must have run first.
            this.disposable.dispose();
        }

        @Override
        public void onComplete() {
            super.a();
        }

        @Override
        public void onError(Throwable error) {
            super.d(error);
        }

        @Override
        public void onSubscribe(Disposable upstream) {
            if (DisposableHelper.validate(this.disposable, upstream)) {
                this.disposable = upstream;
                // Downstream receives this wrapper, so disposing it reaches both this observer and
                // the upstream.
                this.f.onSubscribe(this);
            }

        }

        @Override
        public void onSuccess(Object value) {
            super.c(value);
        }
    }
}
