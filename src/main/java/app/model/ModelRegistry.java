/*
 * Keeps a static list of models so that resetAll can call refresh on each one. It also keeps the
 * offset between the local clock and a server timestamp.
 */
package app.model;

import java.util.ArrayList;
import java.util.List;

public final class ModelRegistry {
   private static long timeOffset = 0L;
   public static final ModelRegistry INSTANCE = new ModelRegistry();
   private static final List registeredModels = new ArrayList();

   private ModelRegistry() {
   }

   public final boolean register(BaseModel model) {
      return registeredModels.add(model);
   }

   public final void resetAll() {
      for (Object model : registeredModels) {
         if (model != null) {
            ((BaseModel) model).refresh();
         }
      }
   }

   /**
    * Non-positive timestamps leave the offset unchanged. For example, with a local clock of 10000
    * ms and a server timestamp of 9000, the offset becomes 1000.
    */
   public final void updateTimeOffset(long serverTimestamp) {
      if (serverTimestamp > 0L) {
         timeOffset = System.currentTimeMillis() - serverTimestamp;
      }

   }
}
