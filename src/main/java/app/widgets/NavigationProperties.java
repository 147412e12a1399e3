/*
 * Value object describing one navigation: the action or destination id to navigate to, plus an
 * optional layout config that NavigationHelper puts into the bundle. Equality and the hash code
 * use both fields, so two instances with the same id and equal configs are interchangeable.
 */
package app.widgets;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.ui.animation.Mva10LayoutConfig;

public final class NavigationProperties {
    private final int actionId;
    private final Mva10LayoutConfig layoutConfig;

    public NavigationProperties(int i, Mva10LayoutConfig mva10LayoutConfig) {
        this.actionId = i;
        this.layoutConfig = mva10LayoutConfig;
    }

    /** The Kotlin callers' form with the config left out. */
    public NavigationProperties(int i) {
        this(i, null);
    }

    public NavigationProperties(int i, Mva10LayoutConfig mva10LayoutConfig, int i2, DefaultConstructorMarker defaultConstructorMarker) {
        // Mask bit 2 drops the config, which gives the same result as the one-argument
        // constructor.
        this(i, (i2 & 2) != 0 ? null : mva10LayoutConfig);
    }

    public final int getActionId() {
        return this.actionId;
    }

    public final Mva10LayoutConfig getLayoutConfig() {
        return this.layoutConfig;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof NavigationProperties)) {
            return false;
        }
        NavigationProperties navigationProperties = (NavigationProperties) o;
        if (this.actionId != navigationProperties.actionId) {
            return false;
        }
        // Intrinsics.areEqual is null-safe, so two instances that both have a null config are
        // equal.
        return Intrinsics.areEqual(this.layoutConfig, navigationProperties.layoutConfig);
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-based combination, and a null config counts as 0. For example, id 7
        // with no config gives 217.
        int result = Integer.hashCode(this.actionId) * 31;
        Mva10LayoutConfig mva10LayoutConfig = this.layoutConfig;
        return result + (mva10LayoutConfig == null ? 0 : mva10LayoutConfig.hashCode());
    }

    @Override
    public String toString() {
        return "NavigationProperties(actionId=" + this.actionId + ", mva10LayoutConfig=" + this.layoutConfig + ")";
    }
}
