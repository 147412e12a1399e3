package app.deviceupgrade.ui;

/** One quick spec of an upgrade item; its callers only pass it on. */
public class QuickSpecs {
}
