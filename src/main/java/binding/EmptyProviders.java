package binding;

import app.ui.base.PlanRepo;

import subscription.SubscriptionProvider;

import container.ContainerProvider;

/**
 * Stubbed collaborators; every accessor returns null.
 */
public final class EmptyProviders {

    /**
     * Stateless singleton. Callers must handle a null result from every accessor.
     */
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
}
