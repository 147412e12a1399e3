/*
 * Immutable colour resource ids for a banner background. Primary is required, and secondary and
 * tertiary are null when absent.
 */
package pagebanner;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BannerColors {
    private final int primaryColor;
    private final Integer secondaryColor;
    private final Integer tertiaryColor;

    private BannerColors(int primaryColor, Integer secondaryColor, Integer tertiaryColor)
 {
        this.primaryColor = primaryColor;
        this.secondaryColor = secondaryColor;
        this.tertiaryColor = tertiaryColor;
    }

    public final int getPrimaryColor()
 {
        return primaryColor;
    }

    public final Integer getSecondaryColor()
 {
        return secondaryColor;
    }

    public final Integer getTertiaryColor()
 {
        return tertiaryColor;
    }

    // Bits of the mask select which optional colours fall back to null
    BannerColors(int primaryColor, Integer secondaryColor, Integer tertiaryColor, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker)
 {
        // Example: mask 2 with (p, s, t) gives (p, null, t), and mask 6 gives (p, null, null).
        this(primaryColor, (defaultsMask & 2) != 0 ? null : secondaryColor, (defaultsMask & 4) != 0 ? null : tertiaryColor);
    }

    public BannerColors(int primaryColor, int tertiaryColor)
 {
        // Mask 2 discards the null secondary, so this constructor always yields primary plus
        // tertiary only.
        this(primaryColor, null, Integer.valueOf(tertiaryColor), 2, null);
    }

}
