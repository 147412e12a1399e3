/*
 * Abstract consent row: an icon function plus title, subtitle, description and action-label text.
 */
package app.consent.ui;

import kotlin.jvm.functions.Function1;

public abstract class ConsentItem {

    public abstract Function1 getIcon();

    public abstract String getTitle();
    public abstract String getSubtitle();
    public abstract String getDescription();
    public abstract String getActionLabel();

}
