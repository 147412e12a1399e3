package discovery;

/**
 * A sub item of a discovery group as the API sends it; StoryActionMapper maps it to a
 * DiscoveryGroupSubItemUIModel.
 */
public final class DiscoveryGroupSubItem {
}
