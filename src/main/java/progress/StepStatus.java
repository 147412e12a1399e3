/*
 * Lists the display states of a progress step. Each state bundles a label resource, an icon, a
 * text color, a visibility value and a font style for bound views. SELECTED is the only entry with
 * visibility 0 and "bold" text, while the others use visibility 8. PENDING and SKIPPED share every
 * display value, and FINISHED differs from them in label, icon and text color.
 */
package progress;

import app.resources.StepColors;
import app.resources.StepResources;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum StepStatus
{
    /**
     * PENDING, FINISHED and SKIPPED pass a null font style with mask 32 (0x20), so they end up
     * with "default". SELECTED uses the six-argument constructor and keeps "bold".
     */
    PENDING(1, StepResources.pendingStep, StepResources.inactiveIcon, StepColors.defaultText, 8, null, 32, null),
    SELECTED(2, StepResources.selectedStep, StepResources.activeIcon, StepColors.defaultText, 0, "bold"),
    FINISHED(3, StepResources.finishedStep, StepResources.activeIcon, StepColors.finishedText, 8, null, 32, null),
    SKIPPED(4, StepResources.pendingStep, StepResources.inactiveIcon, StepColors.defaultText, 8, null, 32, null);

    private final String fontStyle;
    private final int iconResId;
    private final int labelResId;
    private final int stepNumber;
    private final int textColor;
    private final int visibility;

    private StepStatus(final int stepNumber, final int labelResId, final int iconResId, final int textColor, final int visibility, final String fontStyle)
    {
        this.stepNumber = stepNumber;
        this.labelResId = labelResId;
        this.iconResId = iconResId;
        this.textColor = textColor;
        this.visibility = visibility;
        this.fontStyle = fontStyle;
    }

    // When bit 0x20 of the mask is set, the font style falls back to "default".
    private StepStatus(final int stepNumber, final int labelResId, final int iconResId, final int textColor, final int visibility, final String fontStyle,
                       final int mask, final DefaultConstructorMarker marker)
    {
        this(stepNumber, labelResId, iconResId, textColor, visibility, (mask & 0x20) != 0x0 ? "default" : fontStyle);
    }

    public final int getIconResId()
    {
        return this.iconResId;
    }

    public final int getVisibility()
    {
        return this.visibility;
    }

    public final int getLabelResId()
    {
        return this.labelResId;
    }

    public final String getFontStyle()
    {
        return this.fontStyle;
    }

    public final int getTextColor()
    {
        return this.textColor;
    }
}
