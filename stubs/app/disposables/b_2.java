// Stand-in for R8-renamed io.reactivex.disposables.Disposable under the name the app's Observable
// operators import: the app's Disposable; of() gives one for any RxJava Disposable.
package app.disposables;

public interface b_2 extends Disposable {
	static b_2 of(io.reactivex.disposables.Disposable d) {
		if (d instanceof b_2) {
			return (b_2) d;
		}
		return new b_2() {
			@Override
			public void dispose() {
				d.dispose();
			}

			@Override
			public boolean isDisposed() {
				return d.isDisposed();
			}
		};
	}
}
