/*
 * Abstract checklist entry with texts, a raw list of sub-items, current and fallback
 * ProgressStatus, and a checked flag that CheckItemObservable and CheckItemDiffCallback read and
 * change.
 */
package app.dashboard3;

import java.util.List;

public abstract class CheckItem {

    public abstract String getTitle();

    public abstract String getSubtitle();

    public abstract String getDescription();

    public abstract List getItems();

    public abstract ProgressStatus getStatus();

    public abstract ProgressStatus getFallbackStatus();

    public abstract boolean isChecked();

    public abstract void setChecked(boolean checked);
}
