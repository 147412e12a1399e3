/*
 * Decides which received remote tasks are due to run, keeping their processing times across runs
 * in a StatsDatabase. storedTasks is loaded once at construction and serves as the working list.
 * consumeReceived merges each received batch into it and selects the stored tasks that were
 * received again and whose max age has elapsed. It then stamps those with the current time and
 * writes the recently processed tasks back.
 */
package app.remote;

import com.ixnebex.util.StatsDatabase;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.device4.StorageUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteTaskStore {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   private final StatsDatabase dataHelper;
   /**
    * The constructor's loaded list is used directly and later has items added and removed, so it
    * must be mutable.
    */
   private List<RemoteTask> storedTasks;

   public RemoteTaskStore(StatsDatabase dataHelper) {
      Intrinsics.checkNotNullParameter(dataHelper, "dataHelper");
      this.dataHelper = dataHelper;
      List storedTaskIds = dataHelper.loadRemoteTaskIds();
      Intrinsics.checkNotNullExpressionValue(storedTaskIds, "dataHelper.storedRemoteTaskIds");
      this.storedTasks = storedTaskIds;
   }

   // Stored tasks that were received again and whose max age has passed since they were last processed.
   private final List<RemoteTask> selectDue(List<RemoteTask> storedTasks, List<RemoteTask> remoteTasks) {
      List<RemoteTask> due = new ArrayList<RemoteTask>();

      for(RemoteTask it : storedTasks) {
         // Example: maxAgeSec 30 means the task is due once 30000 ms have passed since
         // lastTimeProcessed, so a new task with lastTimeProcessed 0 is due at once.
         if (StorageUtils.getCurrentTime() - it.getLastTimeProcessed() >= it.getMaxAgeSec() * 1000L && remoteTasks.contains(it)) {
            due.add(it);
         }
      }

      return due;
   }

   // Replaces the stored entry by the received task, keeping the stored processing time.
   private final void updateTask(RemoteTask remoteTask) {
      RemoteTask match = null;
      Iterator iterator = this.storedTasks.iterator();

      while(iterator.hasNext()) {
         Object element = iterator.next();
         if (Intrinsics.areEqual((RemoteTask)element, remoteTask)) {
            match = (RemoteTask)element;
            break;
         }
      }

      RemoteTask stored = match;
      if (stored != null) {
         this.storedTasks.remove(stored);
         // Mask 59 is 1+2+8+16+32, which leaves bit 4 clear, so the copy takes the stored
         // lastTimeProcessed and every other field from the received task; the entry moves to the
         // end of the list.
         this.storedTasks.add(RemoteTask.copyFields$default(remoteTask, 0L, 0L, stored.getLastTimeProcessed(), (TaskSource)null, 0L, (String)null, 59, (Object)null));
      }

   }

   private final void saveTasks(List<RemoteTask> remoteTasks) {
      // Only tasks processed in the last 50 days are written, so merged tasks never processed
      // (time 0) are dropped from storage.
      List recent = this.filterRecent(remoteTasks, 50);
      this.dataHelper.replaceRemoteTaskIds(recent);
   }

   private final void mergeTasks(List<RemoteTask> receivedTasks) {
      Iterator iterator = receivedTasks.iterator();

      while(iterator.hasNext()) {
         RemoteTask remoteTask = (RemoteTask)iterator.next();
         if (!this.storedTasks.contains(remoteTask)) {
            this.storedTasks.add(remoteTask);
         } else {
            this.updateTask(remoteTask);
         }
      }

   }

   /**
    * Synchronized on this store, so calls made through here do not interleave their changes to
    * storedTasks.
    */
   public final synchronized List<RemoteTask> acceptReceived(List<RemoteTask> receivedRemoteTasks) {
      Intrinsics.checkNotNullParameter(receivedRemoteTasks, "receivedRemoteTasks");
      return this.consumeReceived(receivedRemoteTasks);
   }

   // Tasks processed within the given number of days.
   public final List<RemoteTask> filterRecent(List<RemoteTask> remoteTasks, int days) {
      Intrinsics.checkNotNullParameter(remoteTasks, "remoteTasks");
      // The cast to long comes before the multiply because 50 days is 4,320,000,000 ms, which
      // would overflow int.
      long fromTs = StorageUtils.getCurrentTime() - (long)days * 86400000L;
      List<RemoteTask> recent = new ArrayList<RemoteTask>();

      for(RemoteTask it : remoteTasks) {
         if (it.getLastTimeProcessed() >= fromTs) {
            recent.add(it);
         }
      }

      return recent;
   }

   // Merges the received tasks into the stored ones and returns those due, marked as processed now.
   public final List<RemoteTask> consumeReceived(List<RemoteTask> receivedRemoteTaskIds) {
      Intrinsics.checkNotNullParameter(receivedRemoteTaskIds, "receivedRemoteTaskIds");
      // An empty batch returns an empty list without touching stored state.
      if (!receivedRemoteTaskIds.isEmpty()) {
         this.mergeTasks(receivedRemoteTaskIds);
         List stored = this.storedTasks;
         List due = this.selectDue(stored, receivedRemoteTaskIds);
         Iterator iterator = due.iterator();

         while(iterator.hasNext()) {
            RemoteTask remoteTask = (RemoteTask)iterator.next();
            // The due items are the same objects held in storedTasks, so setting the time here
            // also updates what saveTasks writes.
            remoteTask.setLastTimeProcessed(StorageUtils.getCurrentTime());
         }

         // The database is written only when something was due.
         if (!due.isEmpty()) {
            this.saveTasks(this.storedTasks);
         }

         return due;
      } else {
         return CollectionsKt.emptyList();
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
