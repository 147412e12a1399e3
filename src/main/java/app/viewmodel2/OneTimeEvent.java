/*
 * Wraps a value so it can be consumed once: getContentIfNotHandled returns it on the first call
 * and null afterwards, while peekContent always returns it.
 */
package app.viewmodel2;

public final class OneTimeEvent<T> {
   private boolean handled;
   private final T content;

   public OneTimeEvent(T content) {
      this.content = content;
   }

   public final T getContentIfNotHandled() {
      T result;
      if (this.handled) {
         result = null;
      } else {
         this.handled = true;
         result = this.content;
      }

      return result;
   }

   public final boolean hasBeenHandled() {
      return this.handled;
   }

   public final T peekContent() {
      return this.content;
   }
}
