// Stand-in base of the R8-renamed RxJava disposables that wrap one of RxJava's own
// (app.rx.observers.j_2): dispose and isDisposed hand on to it.
package app.disposables;

public abstract class HandOnDisposable<D extends io.reactivex.disposables.Disposable> implements Disposable {
	protected final D real;

	protected HandOnDisposable(D real) {
		this.real = real;
	}

	@Override
	public void dispose() {
		real.dispose();
	}

	@Override
	public boolean isDisposed() {
		return real.isDisposed();
	}
}
