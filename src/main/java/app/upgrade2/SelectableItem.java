package app.upgrade2;

/**
 * An UpgradeItem row with a title alone, carrying the object that the list reports when the row is
 * selected.
 */
public final class SelectableItem extends UpgradeItem {
    private final String title;
    private final Object data;
    private boolean enabled;

    public SelectableItem(String title, Object data) {
        this.title = title;
        this.data = data;
    }

    @Override
    public Object getData() {
        return data;
    }

    @Override
    public String getSubtitle() {
        return null;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
