package topup.bindings;

/** The offer details that layout_top_up_offer_details is bound to (its binding's item model). */
public class QuickActionModel {
}
