package app.config;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The configs shipped for known host apps, keyed by the encoded package name: each with its
 * production and pre-production config. The tree ships no such entry, so the registry holds none
 * and ConfigLookup falls back as its code says.
 */
public final class ConfigRegistry {
    public static final ConfigRegistry INSTANCE = new ConfigRegistry();

    private final Map<String, Definition> configs = new LinkedHashMap<>();

    private ConfigRegistry() {
    }

    public Map<String, Definition> getConfigs() {
        return Collections.unmodifiableMap(configs);
    }

    public static final class Definition {
        private final String prodConfig;
        private final String preProdConfig;

        public Definition(String prodConfig, String preProdConfig) {
            this.prodConfig = prodConfig;
            this.preProdConfig = preProdConfig;
        }

        public String getProdConfig() {
            return prodConfig;
        }

        public String getPreProdConfig() {
            return preProdConfig;
        }
    }
}
