/*
 * Holds the values a bound row reads: name, description, icon URL and tags. Tags come from a
 * kotlin Lazy, which computes its array on first access and returns that same array afterwards.
 */
package ui.recycler;

import app.appointments2.SelectedService;

import kotlin.Lazy;

public final class ServiceItemViewState {
    private String description;
    private String name;
    private String iconUrl;
    private Lazy<String[]> tagsArray;

    public ServiceItemViewState(SelectedService service) {
        throw new NullPointerException();
    }

    private String[] getTagsArray() {
        return tagsArray.getValue();
    }

    public final String getName() {
        return name;
    }

    public final String[] getTags() {
        return getTagsArray();
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    public final String getDescription() {
        return description;
    }
}
