// Stand-in for R8-renamed io.reactivex.internal.observers.DeferredScalarDisposable: f = downstream,
// c = complete(value), a = complete(), d = error; hands each on to RxJava's own.
package app.rx.observers;

import app.disposables.HandOnDisposable;
import io.reactivex.internal.observers.DeferredScalarDisposable;

public class j_2<T> extends HandOnDisposable<DeferredScalarDisposable<T>> {
	protected final io.reactivex.Observer<? super T> f;

	public j_2(io.reactivex.Observer<? super T> downstream) {
		super(new DeferredScalarDisposable<>(downstream));
		f = downstream;
	}

	public final void c(T value) {
		real.complete(value);
	}

	public final void a() {
		real.complete();
	}

	public final void d(Throwable error) {
		real.error(error);
	}
}
