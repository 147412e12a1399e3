/*
 * Value type for one remotely sent task: an id, a maximum age in seconds, the time it was last
 * processed, its source, when it arrived and an optional campaign id. Identity is the task id
 * alone, and only lastTimeProcessed can change after construction. The Companion converts to and
 * from the JSON form used for storage. The mask constructor and copyFields$default fill in
 * defaults or kept values for the parameters selected by bits.
 */
package app.remote;

import org.json.JSONException;
import org.json.JSONObject;

import app.device4.StorageUtils;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteTask {
   public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
   /**
    * Positive ids mark a valid task; the defaults use -1, and parsing maps an id of 0 or less to
    * that.
    */
   private final long taskId;
   /**
    * Measured in seconds; RemoteTaskStore multiplies it by 1000 to compare it with millisecond
    * times.
    */
   private final long maxAgeSec;
   /**
    * Millisecond time on the StorageUtils.getCurrentTime clock; it starts at 0 for newly parsed
    * tasks.
    */
   private long lastTimeProcessed;
   private final TaskSource source;
   private final long receivedTs;
   private final String campaignId;

   public final boolean isValid() {
      return this.taskId > 0L;
   }

   public static final String campaignIdOf(RemoteTask task) {
      return task.campaignId;
   }

   // The campaign id cut to 64 characters, or the task id when there is no campaign id.
   public final String getKey() {
      // Only a valid task with an empty campaign id uses its id; an invalid task with an empty
      // campaign id yields the empty string. A 100-character campaign id gives its first 64
      // characters.
      if (this.campaignId.length() != 0 || !this.isValid()) {
         String campaign = this.campaignId;
         int endIndex = Math.min(this.campaignId.length(), 64);
         String key = campaign.substring(0, endIndex);
         Intrinsics.checkNotNullExpressionValue(key, "this as java.lang.String\u2026ing(startIndex, endIndex)");
         return key;
      } else {
         return String.valueOf(this.taskId);
      }
   }

   // Copies the task, keeping its own value for each parameter whose bit is set in mask.
   public static RemoteTask copyFields$default(RemoteTask task, long taskId, long maxAgeSec, long lastTimeProcessed, TaskSource source, long receivedTs, String campaignId, int mask, Object marker) {
      // Bits 1, 2, 4, 8, 16 and 32 select taskId, maxAgeSec, lastTimeProcessed, source, receivedTs
      // and campaignId in that order; the marker is ignored.
      if ((mask & 1) != 0) {
         taskId = task.taskId;
      }

      if ((mask & 2) != 0) {
         maxAgeSec = task.maxAgeSec;
      }

      if ((mask & 4) != 0) {
         lastTimeProcessed = task.lastTimeProcessed;
      }

      if ((mask & 8) != 0) {
         source = task.source;
      }

      if ((mask & 16) != 0) {
         receivedTs = task.receivedTs;
      }

      if ((mask & 32) != 0) {
         campaignId = task.campaignId;
      }

      return task.copy(taskId, maxAgeSec, lastTimeProcessed, source, receivedTs, campaignId);
   }

   /**
    * A null source or campaignId is rejected by the Kotlin null checks before any field is set.
    */
   public RemoteTask(long taskId, long maxAgeSec, long lastTimeProcessed, TaskSource source, long receivedTs, String campaignId) {
      Intrinsics.checkNotNullParameter(source, "source");
      Intrinsics.checkNotNullParameter(campaignId, "campaignId");
      this.taskId = taskId;
      this.maxAgeSec = maxAgeSec;
      this.lastTimeProcessed = lastTimeProcessed;
      this.source = source;
      this.receivedTs = receivedTs;
      this.campaignId = campaignId;
   }

   // Uses the default value for each parameter whose bit is set in mask.
   public RemoteTask(long taskId, long maxAgeSec, long lastTimeProcessed, TaskSource source, long receivedTs, String campaignId, int mask, DefaultConstructorMarker marker) {
      // Defaults are id -1 (invalid), a max age of 30 seconds, last processed 0, UNKNOWN source,
      // received now and an empty campaign id; mask 63 sets all six bits.
      this((mask & 1) != 0 ? -1L : taskId,
              (mask & 2) != 0 ? 30L : maxAgeSec,
              (mask & 4) != 0 ? 0L : lastTimeProcessed,
              (mask & 8) != 0 ? TaskSource.UNKNOWN : source,
              (mask & 16) != 0 ? StorageUtils.getCurrentTime() : receivedTs,
              (mask & 32) != 0 ? "" : campaignId);
   }

   public RemoteTask(long taskId, long maxAgeSec, long lastTimeProcessed) {
      // Mask 56 is 8+16+32, so source, receivedTs and campaignId take their defaults while the
      // three given values are kept.
      this(taskId, maxAgeSec, lastTimeProcessed, (TaskSource)null, 0L, (String)null, 56, (DefaultConstructorMarker)null);
   }

   public final long getTaskId() {
      return this.taskId;
   }

   public final long getMaxAgeSec() {
      return this.maxAgeSec;
   }

   public final long getLastTimeProcessed() {
      return this.lastTimeProcessed;
   }

   public final TaskSource getSource() {
      return this.source;
   }

   public final long getReceivedTs() {
      return this.receivedTs;
   }

   public final void setLastTimeProcessed(long lastTimeProcessed) {
      this.lastTimeProcessed = lastTimeProcessed;
   }

   public final RemoteTask copy(long taskId, long maxAgeSec, long lastTimeProcessed, TaskSource source, long receivedTs, String campaignId) {
      Intrinsics.checkNotNullParameter(source, "source");
      Intrinsics.checkNotNullParameter(campaignId, "campaignId");
      return new RemoteTask(taskId, maxAgeSec, lastTimeProcessed, source, receivedTs, campaignId);
   }

   // Tasks are equal when their task ids are.
   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RemoteTask)) {
         return false;
      } else {
         RemoteTask otherTask = (RemoteTask)other;
         if (this.taskId != otherTask.taskId) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Hashes only taskId to agree with equals, so List.contains and remove in the store and parser
    * match tasks by id alone, whatever their other fields.
    */
   @Override
   public int hashCode() {
      return Long.valueOf(this.taskId).hashCode();
   }

   @Override
   public String toString() {
      return "RemoteTaskId(taskId=" + this.taskId + ", maxAgeSec=" + this.maxAgeSec + ", lastTimeProcessed=" + this.lastTimeProcessed + ", source=" + this.source + ", receivedTs=" + this.receivedTs + ", campaignId=" + this.campaignId + ")";
   }

   /** The Companion's JSON forms as statics, for callers that call them on the class. */
   public static JSONObject toJson(RemoteTask task) throws JSONException {
      return Companion.toJson(task);
   }

   public static RemoteTask fromJson(JSONObject json) throws JSONException {
      return Companion.fromJson(json);
   }

   public static final class Companion {
      private Companion() {
      }

      public final JSONObject toJson(RemoteTask task) throws JSONException {
         Intrinsics.checkNotNullParameter(task, "<this>");
         JSONObject json = new JSONObject();
         // These keys are the stored form that fromJson below reads back; RemoteTaskParser reads
         // different keys from received JSON.
         json.put("id", task.getTaskId());
         json.put("maxAgeSec", task.getMaxAgeSec());
         json.put("source", task.getSource().getValue());
         json.put("campaign", RemoteTask.campaignIdOf(task));
         json.put("receivedTs", task.getReceivedTs());
         json.put("lastProcessed", task.getLastTimeProcessed());
         return json;
      }

      public final RemoteTask fromJson(JSONObject json) throws JSONException {
         TaskSource source;
         Intrinsics.checkNotNullParameter(json, "json");
         // Mask 63 makes every field its default, supplying the fallbacks for keys missing from
         // json.
         RemoteTask defaultsTo = new RemoteTask(0L, 0L, 0L, (TaskSource)null, 0L, (String)null, 63, (DefaultConstructorMarker)null);
         TaskSource[] sources = TaskSource.values();
         int count = sources.length;
         int i = 0;

         // Searches in a line for the TaskSource whose value equals the "source" int. getInt
         // throws JSONException when the key is missing or not a number, and it is evaluated again
         // for each item. Example: 1 gives PUSH, while 5 matches nothing and falls back to
         // UNKNOWN.
         while(true) {
            if (i >= count) {
               source = null;
               break;
            }

            TaskSource item = sources[i];
            ++i;
            if (item.getValue() == json.getInt("source")) {
               source = item;
               break;
            }
         }

         if (source == null) {
            source = defaultsTo.getSource();
         }

         // The other keys are optional; a missing receivedTs becomes the time of this call through
         // the defaults object.
         long id = json.optLong("id", defaultsTo.getTaskId());
         String campaignValue = json.optString("campaign", RemoteTask.campaignIdOf(defaultsTo));
         Intrinsics.checkNotNullExpressionValue(campaignValue, "optString(KEY_CAMPAIGN, defaults.campaignId)");
         String campaign = campaignValue;
         long maxAgeSec = json.optLong("maxAgeSec", defaultsTo.getMaxAgeSec());
         long receivedTs = json.optLong("receivedTs", defaultsTo.getReceivedTs());
         long lastProcessed = json.optLong("lastProcessed", defaultsTo.getLastTimeProcessed());
         return new RemoteTask(id, maxAgeSec, lastProcessed, source, receivedTs, campaign);
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
