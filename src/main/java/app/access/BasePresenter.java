/*
 * Keeps the attached view behind a weak reference, so the presenter never keeps it alive;
 * isViewAttached is false once it is detached or collected.
 */
package app.access;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BasePresenter {
  private WeakReference viewRef;

  public void attachView(Object view) {
    viewRef = new WeakReference(view);
  }

  public void detachView() {
    Reference view = viewRef;
    if (view != null) {
      view.clear();
      viewRef = null;
    }
  }

  protected Object getView() {
    return viewRef == null ? null : viewRef.get();
  }

  protected boolean isViewAttached() {
    return viewRef != null && viewRef.get() != null;
  }
}
