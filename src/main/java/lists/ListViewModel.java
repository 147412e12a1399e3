package lists;

/**
 * The view model that RecyclerListBinding.setViewModel takes; its callers only pass it on.
 */
public class ListViewModel {
}
