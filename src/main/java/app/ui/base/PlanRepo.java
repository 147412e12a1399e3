package app.ui.base;

/** The plans repository a host may hand the mva10 screens; its callers only pass it on. */
public interface PlanRepo {
}
