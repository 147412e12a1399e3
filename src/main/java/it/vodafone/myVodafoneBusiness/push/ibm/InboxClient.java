package it.vodafone.myVodafoneBusiness.push.ibm;

import android.content.ContentValues;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import co.ralbevio.mobile.push.sdk.api.MceSdk;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabase;
import co.ralbevio.mobile.push.sdk.api.db.SdkDatabaseCursor;
import co.ralbevio.mobile.push.sdk.api.event.Event;
import co.ralbevio.mobile.push.sdk.db.DbAdapter;
import co.ralbevio.mobile.push.sdk.util.PushServer;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The push inbox of the registered user, kept in the SDK database (table "inbox": each message's
 * JSON with its read and deleted flags). A fetch takes the user's messages from the push server
 * first, when there is one; a view, an action and a delete are recorded on the device and on the
 * server. Calls run in order on one background thread; a listener gets the inbox afterwards on the
 * main thread.
 */
public class InboxClient {

    private static final String TABLE = "inbox";
    private static InboxClient instance;

    private final Context context;
    private final Executor executor = Executors.newSingleThreadExecutor();
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private final Gson gson = new Gson();

    /** Receives the inbox: every message, deleted ones included, newest first. */
    public interface InboxListener {
        void onInboxMessages(List<InboxMessage> messages);
    }

    private InboxClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized InboxClient getInstance(Context context) {
        if (instance == null) {
            instance = new InboxClient(context);
        }
        return instance;
    }

    private SdkDatabase db() {
        SdkDatabase db = DbAdapter.getSQLiteDb(context);
        db.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE + " (id TEXT PRIMARY KEY, json TEXT, sendDate TEXT, isRead INTEGER, isDeleted INTEGER)");
        return db;
    }

    public void fetchMessages(String appKey, String userId, String channelId, InboxListener listener) {
        executor.execute(() -> {
            JSONObject reply = userId == null ? null : PushServer.get(context, "/push/inbox?userId=" + userId);
            JSONArray messages = reply == null ? null : reply.optJSONArray("messages");
            if (messages != null) {
                SdkDatabase db = db();
                db.delete(TABLE, null, null);
                for (int i = 0; i < messages.length(); i++) {
                    JSONObject message = messages.optJSONObject(i);
                    ContentValues values = new ContentValues();
                    values.put("id", message.optString("inboxMessageId"));
                    values.put("json", message.toString());
                    values.put("sendDate", message.optString("sendDate"));
                    values.put("isRead", message.optBoolean("isRead") ? 1 : 0);
                    values.put("isDeleted", message.optBoolean("isDeleted") ? 1 : 0);
                    db.insert(TABLE, null, values);
                }
            }
            deliver(listener);
        });
    }

    public void reportMessageView(String appKey, String userId, String channelId, String inboxMessageId, String richContentId,
            String attribution, InboxListener listener) {
        update(inboxMessageId, "isRead", "read", listener);
        sendEvent("messageOpened", inboxMessageId, null, attribution);
    }

    public void reportMessageAction(String appKey, String userId, String channelId, String inboxMessageId, String richContentId,
            String action, String attribution, InboxListener listener) {
        sendEvent("messageAction", inboxMessageId, action, attribution);
        if (listener != null) {
            executor.execute(() -> deliver(listener));
        }
    }

    public void deleteMessage(String appKey, String userId, String channelId, String inboxMessageId, InboxListener listener) {
        update(inboxMessageId, "isDeleted", "delete", listener);
    }

    private void update(String inboxMessageId, String column, String serverAction, InboxListener listener) {
        executor.execute(() -> {
            ContentValues values = new ContentValues();
            values.put(column, 1);
            db().update(TABLE, values, "id = ?", new String[]{inboxMessageId});
            PushServer.post(context, "/push/inbox/" + inboxMessageId + "/" + serverAction, new JSONObject());
            if (listener != null) {
                deliver(listener);
            }
        });
    }

    private void sendEvent(String name, String inboxMessageId, String action, String attribution) {
        java.util.Map<String, String> attributes = new java.util.HashMap<>();
        attributes.put("inboxMessageId", inboxMessageId);
        if (action != null) {
            attributes.put("action", action);
        }
        executor.execute(() -> MceSdk.getQueuedEventsClient().sendEvent(context,
                new Event("inbox", name, new Date(), attributes, attribution, null), true));
    }

    private void deliver(InboxListener listener) {
        List<InboxMessage> messages = new ArrayList<>();
        SdkDatabaseCursor cursor = db().query(TABLE, new String[]{"json", "isRead", "isDeleted"}, null, null, null, null, "sendDate DESC");
        try {
            while (cursor.moveToNext()) {
                InboxMessage message = gson.fromJson(cursor.getString(0), InboxMessage.class);
                message.setRead(cursor.getInt(1) == 1);
                message.setDeleted(cursor.getInt(2) == 1);
                messages.add(message);
            }
        } finally {
            cursor.close();
        }
        List<InboxMessage> result = Collections.unmodifiableList(messages);
        mainThread.post(() -> listener.onInboxMessages(result));
    }
}
