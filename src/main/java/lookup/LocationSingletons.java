/*
 * Marker interface whose only shown implementation is the shared NoLocation instance.
 */
package lookup;

public interface LocationSingletons {
    final class NoLocation implements LocationSingletons {

        public static final NoLocation INSTANCE = new NoLocation();

        private NoLocation() {
        }
    }
}
