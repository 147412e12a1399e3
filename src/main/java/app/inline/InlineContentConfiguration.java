package app.inline;

/**
 * The content that an inline content view is asked to show; setting one makes the bound views
 * read their values again.
 */
public class InlineContentConfiguration {
}
