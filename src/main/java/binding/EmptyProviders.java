/*
 * Singleton offering a subscription provider, action card adapter, plan repository and container
 * provider through instance getters, plus static forms, two of them typed as Kotlin functions.
 * Anyone calling them must handle null before use.
 */
package binding;

import app.ui.base.PlanRepo;

import platform.bridge.SubscriptionProvider;

import container.ContainerProvider;

import android.view.View;

import app.stories.ActionCardAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import pagebanner.PageBannerConfiguration;

/**
 * Stubbed collaborators; every accessor returns null.
 */
public final class EmptyProviders {

    public static final EmptyProviders INSTANCE = new EmptyProviders();

    private EmptyProviders() {
    }

    public final SubscriptionProvider getPrimaryProvider() {
        return null;
    }

    public final ActionCardAdapter getSecondaryProvider() {
        return null;
    }

    public final PlanRepo getTertiaryProvider() {
        return null;
    }

    public final ContainerProvider getQuaternaryProvider() {
        return null;
    }

    /**
     * The forms BalanceHistoryViewModel calls: the repository factory and the screen tracker. Like
     * the getters, each returns null.
     */
    public static SubscriptionProvider primaryProvider() {
        // Delegates to the instance getter, so it returns whatever getPrimaryProvider returns.
        return INSTANCE.getPrimaryProvider();
    }

    /**
     * Typed as a zero-argument factory of BalanceRepository; callers must check for null before
     * invoking it.
     */
    public static Function0<BalanceRepository> secondaryProvider() {
        return null;
    }

    public static Function2<View, PageBannerConfiguration, Unit> tertiaryProvider() {
        return null;
    }
}
