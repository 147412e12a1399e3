package topup.bindings

/**
 * The loading step's variable (layout topup_loading_state); its binding hands it to
 * ListBindingAdapter.bindList.
 */
class LoadingModel
