package co.ralbevio.mobile.push.sdk.plugin;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class PluginRegistry {

    private static final Map<String, Plugin> PLUGINS = new ConcurrentHashMap<>();

    /** The plugin of that name, or null when none is registered. */
    public static Plugin getRegisteredPlugin(String name) {
        return PLUGINS.get(name);
    }
}
