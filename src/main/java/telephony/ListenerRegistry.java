/*
 * Contract for an untyped listener collection: read, add, remove and clear.
 */
package telephony;

import java.util.List;

public interface ListenerRegistry {
   List getListeners();

   void addListener(Object listener);

   void removeListener(Object listener);

   void clearListeners();
}
