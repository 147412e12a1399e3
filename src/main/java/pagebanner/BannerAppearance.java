/*
 * Abstract banner text element with an action, optional icon, and literal or resource text.
 */
package pagebanner;

import kotlin.jvm.functions.Function1;

public abstract class BannerAppearance {
    public abstract Function1 getAction();

    public abstract Integer getIconRes();

    public abstract String getText();

    public abstract Integer getTextRes();
}
