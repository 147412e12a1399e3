package app.filter.ui;

/** The fennerio container's expanded tray configuration; FennerioDataUIModel takes it and keeps none. */
public final class ExpandedTrayConfig {
}
