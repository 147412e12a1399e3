// Stand-in for the push server of the push SDK (co.ralbevio), which can't be had: under /push it
// keeps the devices' registrations, stores the events they upload, and serves each user's inbox
// (filled by addInboxMessage, as a campaign would), recording views and deletes.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PushEndpoints implements HttpHandler {

    private static final PushEndpoints INSTANCE = new PushEndpoints();

    private final Gson gson = new Gson();
    private final Map<String, JsonObject> registrations = new ConcurrentHashMap<>();   // channelId -> registration
    private final List<JsonObject> events = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, JsonArray> inboxes = new ConcurrentHashMap<>();          // userId -> messages

    public static PushEndpoints get() {
        return INSTANCE;
    }

    public JsonObject registration(String channelId) {
        return registrations.get(channelId);
    }

    public List<JsonObject> events() {
        return new ArrayList<>(events);
    }

    /** Puts a message into a user's inbox. */
    public synchronized void addInboxMessage(String userId, JsonObject message) {
        inboxes.computeIfAbsent(userId, k -> new JsonArray()).add(message);
    }

    /** The message of that id in any inbox, or null. */
    public synchronized JsonObject inboxMessage(String id) {
        for (JsonArray inbox : inboxes.values()) {
            for (JsonElement message : inbox) {
                if (id.equals(message.getAsJsonObject().get("inboxMessageId").getAsString())) return message.getAsJsonObject();
            }
        }
        return null;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String[] p = ex.getRequestURI().getPath().substring(1).split("/");
        JsonObject body = "POST".equals(ex.getRequestMethod())
                ? JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject() : null;
        JsonObject reply = new JsonObject();
        int status = 200;
        synchronized (this) {
            if (p.length == 2 && p[1].equals("registration") && body != null && body.has("channelId")) {
                registrations.put(body.get("channelId").getAsString(), body);
            } else if (p.length == 2 && p[1].equals("events") && body != null && registrations.containsKey(body.get("channelId").getAsString())) {
                for (JsonElement event : body.getAsJsonArray("events")) events.add(event.getAsJsonObject());
            } else if (p.length == 2 && p[1].equals("inbox") && ex.getRequestURI().getQuery() != null) {
                String userId = ex.getRequestURI().getQuery().replaceFirst("^userId=", "");
                reply.add("messages", inboxes.getOrDefault(userId, new JsonArray()));
            } else if (p.length == 4 && p[1].equals("inbox") && inboxMessage(p[2]) != null && (p[3].equals("read") || p[3].equals("delete"))) {
                inboxMessage(p[2]).addProperty(p[3].equals("read") ? "isRead" : "isDeleted", true);
            } else {
                status = 404;
                reply.addProperty("error", "No push endpoint " + ex.getRequestURI());
            }
        }
        byte[] bytes = gson.toJson(reply).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
