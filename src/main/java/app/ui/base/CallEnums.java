package app.ui.base;

import lists.ListViewModel;

/**
 * The row that UsageListAdapter hands its RecyclerListBinding as the view model; its callers only
 * pass it on.
 */
public final class CallEnums extends ListViewModel {
}
