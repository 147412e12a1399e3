package app.dashboard3;

import qp.k_2;

public abstract class CheckItemModel {

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getActionLabel();

    /**
     * May return null; CheckItemViewState then ignores the click.
     */
    public abstract k_2 getAction();

    public abstract ProgressStatus getStatus();
}
