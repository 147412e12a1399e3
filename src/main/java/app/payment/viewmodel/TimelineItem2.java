/*
 * Abstract data for one timeline row; getType decides which layout TimelineAdapter inflates and
 * how it binds the item.
 */
package app.payment.viewmodel;

import java.util.List;

public abstract class TimelineItem2 {
    public abstract Range getCost();

    public abstract float getRating();

    public abstract String getSubtitle();

    public abstract List getFeatures();

    public abstract int getIconRes();

    public abstract String getTitle();

    public abstract Range getPriceInfo();

    public abstract ItemType getType();

    public abstract String getDescription();

    public abstract int getPosition();
}
