package topup.bindings

/**
 * The result step's variable (layout topup_result_state, resultState); its binding hands it to
 * ListBindingAdapter's result and button adapters.
 */
class TopUpResultViewModel
