/*
 * Contract for a list entry exposing a title, subtitle, icon and enabled flag.
 */
package subscription2;

import android.graphics.Bitmap;

public abstract class ListItem {
    public abstract String getTitle();
    public abstract String getSubtitle();
    public abstract boolean isEnabled();
    public abstract Bitmap getIcon();
}
