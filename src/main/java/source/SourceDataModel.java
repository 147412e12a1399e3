package source;

/**
 * Source of a traceroute screen's state; StatusResultMapper maps it to a tray item.
 */
public final class SourceDataModel {
}
