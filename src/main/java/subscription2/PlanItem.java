package subscription2;

/**
 * A plan row that SelectableItemAdapter lists and the plan summary, top-up and status banner bindings are given; its callers only pass it on.
 */
public class PlanItem {
}
