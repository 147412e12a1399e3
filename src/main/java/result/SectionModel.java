package result;

/**
 * The state a dashboard section header row is bound to (SectionHeaderBinding's itemModel); the
 * dashboard host reports it as its tracker and the dashboard view model keeps it as its filter.
 * The header's binding reads nothing from it.
 */
public final class SectionModel {
}
