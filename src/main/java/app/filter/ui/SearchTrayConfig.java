package app.filter.ui;

/** The fennerio container's search tray configuration; FennerioDataUIModel takes it and keeps none. */
public final class SearchTrayConfig {
}
