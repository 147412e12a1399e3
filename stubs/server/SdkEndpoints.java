// Stand-in for the measurement SDK's servers, which can't be had: the endpoints the SDK calls,
// on the JDK's com.sun.net.httpserver, mounted on the backend stand-in's HttpServer. The SDK forms
// its URLs from its config's server (core.url.cfg, or the backend.url setting):
//   POST /Services/StoreMessage/..., /Services/Feedback/...   a report or feedback upload (form
//        body): kept; the reply carries status 200, the length received, the newest config id and
//        the published task list.
//   GET  /mobile_clients/tasks/<id>.task, /mobile_clients/configs/<id>.cfg   a published task or
//        config, 404 if none.
//   PUT  the same paths   publishes a task or config (what the SDK's operator would do).
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class SdkEndpoints {

    private final List<String> uploads = Collections.synchronizedList(new ArrayList<>());
    private final Map<Long, byte[]> tasks = Collections.synchronizedMap(new TreeMap<>());
    private final Map<Long, byte[]> configs = Collections.synchronizedMap(new TreeMap<>());
    private final List<String> fetches = Collections.synchronizedList(new ArrayList<>());
    private volatile boolean accepting = true;

    /** Mounts the endpoints on the given server. */
    public static SdkEndpoints mount(HttpServer http) {
        SdkEndpoints endpoints = new SdkEndpoints();
        http.createContext("/Services/", endpoints::handle);
        http.createContext("/mobile_clients/", endpoints::handle);
        return endpoints;
    }

    /** The report bodies received so far, oldest first. */
    public List<String> uploads() {
        synchronized (uploads) {
            return new ArrayList<>(uploads);
        }
    }

    /** The paths of the task and config files asked for so far, oldest first. */
    public List<String> fetches() {
        synchronized (fetches) {
            return new ArrayList<>(fetches);
        }
    }

    /** Publishes a task or config file, as a PUT on its path does. */
    public void publish(boolean task, long id, byte[] data) {
        (task ? tasks : configs).put(id, data);
    }

    /** While false, uploads are answered 503 and not kept, as when the server is down. */
    public void setAccepting(boolean accepting) {
        this.accepting = accepting;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        byte[] body = read(exchange.getRequestBody());
        try {
            if (path.startsWith("/Services/") && method.equals("POST")) {
                if (!accepting) {
                    reply(exchange, 503, "unavailable".getBytes(StandardCharsets.UTF_8));
                    return;
                }
                uploads.add(new String(body, StandardCharsets.UTF_8));
                reply(exchange, 200, reportReply(body.length).toString().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/mobile_clients/tasks/") && path.endsWith(".task")) {
                serve(exchange, method, tasks, idOf(path, "/mobile_clients/tasks/", ".task"), body);
            } else if (path.startsWith("/mobile_clients/configs/") && path.endsWith(".cfg")) {
                serve(exchange, method, configs, idOf(path, "/mobile_clients/configs/", ".cfg"), body);
            } else {
                reply(exchange, 404, new byte[0]);
            }
        } catch (NumberFormatException e) {
            reply(exchange, 400, new byte[0]);
        } catch (Exception e) {
            reply(exchange, 500, String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject reportReply(int length) {
        JsonObject reply = new JsonObject();
        reply.addProperty("status", 200);
        reply.addProperty("length", length);
        synchronized (configs) {
            if (!configs.isEmpty()) {
                reply.addProperty("configId", Collections.max(configs.keySet()));
            }
        }
        JsonArray list = new JsonArray();
        synchronized (tasks) {
            for (Long id : tasks.keySet()) {
                JsonObject task = new JsonObject();
                task.addProperty("id", id);
                list.add(task);
            }
        }
        reply.add("tasks", list);
        return reply;
    }

    private void serve(HttpExchange exchange, String method, Map<Long, byte[]> store, long id, byte[] body)
            throws IOException {
        if (method.equals("PUT")) {
            store.put(id, body);
            reply(exchange, 204, null);
            return;
        }
        fetches.add(exchange.getRequestURI().getPath());
        byte[] data = store.get(id);
        reply(exchange, data == null ? 404 : 200, data == null ? new byte[0] : data);
    }

    private static long idOf(String path, String prefix, String suffix) {
        return Long.parseLong(path.substring(prefix.length(), path.length() - suffix.length()));
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, byte[] data) throws IOException {
        exchange.sendResponseHeaders(status, data == null ? -1 : data.length);
        if (data != null) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(data);
            }
        }
        exchange.close();
    }
}
