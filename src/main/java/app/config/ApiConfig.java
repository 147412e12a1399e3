package app.config;

/**
 * Settings of the API clients. The header interceptors send apiVersion as the ApiVersion header
 * only when it is set and not empty.
 */
public final class ApiConfig {

    public static String apiVersion;

    private ApiConfig() {
    }
}
