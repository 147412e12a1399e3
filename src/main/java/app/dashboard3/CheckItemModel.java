/*
 * Abstract model for one card-sheet checklist entry with title, description, action label, a
 * one-argument action and a ProgressStatus, read by CheckItemViewState.
 */
package app.dashboard3;

import kotlin.jvm.functions.Function1;

public abstract class CheckItemModel {

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getActionLabel();

    public abstract Function1 getAction();

    public abstract ProgressStatus getStatus();
}
