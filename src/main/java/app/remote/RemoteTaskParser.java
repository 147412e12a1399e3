/*
 * Turns received JSON with a "tasks" array into RemoteTask values. parseTask reads one object's
 * id, campaign_id and max_age_seconds. parseTasks keeps the valid tasks without repeating an id,
 * and parseAll marks them as LANDING_ZONE.
 */
package app.remote;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RemoteTaskParser {
   public static final RemoteTaskParser INSTANCE = new RemoteTaskParser();

   private RemoteTaskParser() {
   }

   // Parses the tasks and marks each as coming from the landing zone.
   public static final List<RemoteTask> parseAll(JSONObject jsonObject) {
      Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
      Iterable<RemoteTask> parsed = RemoteTaskParser.INSTANCE.parseTasks(jsonObject);
      List<RemoteTask> tasks = new ArrayList<RemoteTask>(CollectionsKt.collectionSizeOrDefault(parsed, 10));

      for(RemoteTask it : parsed) {
         // Mask 55 is 1+2+4+16+32, which leaves bit 8 clear, so each copy keeps its fields and
         // only its source becomes LANDING_ZONE.
         tasks.add(RemoteTask.copyFields$default(it, 0L, 0L, 0L, TaskSource.LANDING_ZONE, 0L, (String)null, 55, (Object)null));
      }

      return tasks;
   }

   public final List<RemoteTask> parseTasks(JSONObject jsonObject) {
      Intrinsics.checkNotNullParameter(jsonObject, "jsonObject");
      List tasks = (List)(new ArrayList());
      // A missing "tasks" key, or a value that is not an array, gives an empty list.
      if (jsonObject.has("tasks")) {
         JSONArray array = jsonObject.optJSONArray("tasks");
         if (array != null) {
            int i = 0;

            for(int length = array.length(); i < length; ++i) {
               // optJSONObject yields null for elements that are not objects; parseTask turns that
               // into an invalid task, which is then skipped.
               RemoteTask task = this.parseTask(array.optJSONObject(i));
               // Duplicate ids keep their first occurrence because contains compares task ids
               // only.
               if (task.isValid() && !tasks.contains(task)) {
                  tasks.add(task);
               }
            }
         }
      }

      return tasks;
   }

   public final RemoteTask parseTask(JSONObject jsonObject) {
      if (jsonObject == null) {
         return new RemoteTask(0L, 0L, 0L, (TaskSource)null, 0L, (String)null, 63, (DefaultConstructorMarker)null);
      } else {
         long taskId;
         String campaignId;
         if (jsonObject.has("id")) {
            taskId = jsonObject.optLong("id", 0L);
         } else {
            taskId = 0L;
         }

         if (jsonObject.has("campaign_id")) {
            campaignId = jsonObject.optString("campaign_id", "");
            Intrinsics.checkNotNullExpressionValue(campaignId, "jsonObject.optString(KEY_CAMPAIGN_ID, campaignId)");
         } else {
            campaignId = "";
         }

         long maxAgeSec;
         if (jsonObject.has("max_age_seconds")) {
            maxAgeSec = jsonObject.optLong("max_age_seconds", 30L);
         } else {
            maxAgeSec = 30L;
         }

         RemoteTask defaultsTo = new RemoteTask(0L, 0L, 0L, (TaskSource)null, 0L, (String)null, 63, (DefaultConstructorMarker)null);
         // Mask 28 is 4+8+16, giving lastTimeProcessed 0, source UNKNOWN and receivedTs the
         // current time. An id of 0 or less returns the all-default task with id -1, which isValid
         // rejects.
         RemoteTask parsedTask = taskId > 0L ? new RemoteTask(taskId, maxAgeSec, 0L, (TaskSource)null, 0L, campaignId, 28, (DefaultConstructorMarker)null) : defaultsTo;
         return parsedTask;
      }
   }
}
