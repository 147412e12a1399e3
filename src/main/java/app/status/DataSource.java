package app.status;

/**
 * The data source of the dashboard state. The dashboard's holders and view models hand it on
 * without reading it; none of them creates one yet.
 */
public interface DataSource {
}
