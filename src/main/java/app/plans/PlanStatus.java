package app.plans;

/**
 * The plan row's bound status (variable "status" of item_my_plan_main); its bindings only store
 * it.
 */
public class PlanStatus {
}
