package app.filter.ui;

/** The fennerio container's error configuration; FennerioDataUIModel takes it and keeps none. */
public final class FennerioError {
}
