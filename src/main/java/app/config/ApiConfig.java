package app.config;

/**
 * Settings of the API clients. The header interceptors send apiVersion as the ApiVersion header
 * only when it is set and not empty.
 */
public final class ApiConfig {

    public static String apiVersion;

    private ApiConfig() {
    }

    /**
     * Which list a selector screen shows: the parser passes it to the selector under
     * "GENERAL_SELECTOR_TYPE", and the selector's view model picks its search and hints by it.
     */
    public enum Type {
        NONE, ONE_COMPANY_SELECTOR, FIXED_LINES_SELECTOR, BUSINESS_SIM_SELECTOR
    }
}
