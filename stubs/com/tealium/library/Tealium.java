// Stand-in for the Tealium analytics SDK (not served here): it sends nothing. Each named instance
// keeps what the app hands it: tracked events and views in memory (for a test to read), persistent
// data in SharedPreferences, volatile data in a map, and its remote commands, which
// invokeRemoteCommand runs with a payload as the tag server would.
package com.tealium.library;

import android.app.Application;
import android.content.SharedPreferences;

import com.tealium.remotecommands.RemoteCommand;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EventListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class Tealium {

    private static final Map<String, Tealium> instances = new ConcurrentHashMap<>();

    private final DataSources dataSources;
    private final Map<String, RemoteCommand> remoteCommands = new ConcurrentHashMap<>();
    private final List<TrackedCall> trackedCalls = Collections.synchronizedList(new ArrayList<>());

    private Tealium(String name, Config config) {
        dataSources = new DataSources(config.application.getSharedPreferences("tealium." + name, 0));
    }

    public static Tealium createInstance(String name, Config config) {
        Tealium tealium = new Tealium(name, config);
        instances.put(name, tealium);
        return tealium;
    }

    public static Tealium getInstance(String name) {
        return instances.get(name);
    }

    public DataSources getDataSources() {
        return dataSources;
    }

    public void addRemoteCommand(RemoteCommand command) {
        remoteCommands.put(command.getCommandId(), command);
    }

    public void trackEvent(String name, Map<String, ?> data) {
        trackedCalls.add(new TrackedCall("event", name, data));
    }

    public void trackView(String name, Map<String, ?> data) {
        trackedCalls.add(new TrackedCall("view", name, data));
    }

    public List<TrackedCall> getTrackedCalls() {
        return trackedCalls;
    }

    /** Runs the remote command of that id with the payload; false when none is added. */
    public boolean invokeRemoteCommand(String commandId, JSONObject payload) {
        RemoteCommand command = remoteCommands.get(commandId);
        if (command == null) {
            return false;
        }
        command.invoke(payload);
        return true;
    }

    /** One trackEvent or trackView call: its kind ("event" or "view"), name and data. */
    public static final class TrackedCall {
        public final String kind;
        public final String name;
        public final Map<String, Object> data;

        TrackedCall(String kind, String name, Map<String, ?> data) {
            this.kind = kind;
            this.name = name;
            this.data = data == null ? Collections.emptyMap() : new HashMap<>(data);
        }
    }

    public static final class DataSources {
        private final SharedPreferences persistent;
        private final Map<String, Object> volatileData = new ConcurrentHashMap<>();

        DataSources(SharedPreferences persistent) {
            this.persistent = persistent;
        }

        public SharedPreferences getPersistentDataSources() {
            return persistent;
        }

        public Map<String, Object> getVolatileDataSources() {
            return volatileData;
        }
    }

    public static class Config {
        final Application application;
        private String datasourceId;
        private final List<EventListener> eventListeners = new ArrayList<>();

        private Config(Application application) {
            this.application = application;
        }

        public static Config create(Application application, String accountName, String profileName, String environmentName) {
            return new Config(application);
        }

        public void setDatasourceId(String datasourceId) {
            this.datasourceId = datasourceId;
        }

        public List<EventListener> getEventListeners() {
            return eventListeners;
        }
    }
}
