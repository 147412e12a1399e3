package topup.bindings

/**
 * The variable of the lottie_item layout (LottieItemBinding); the result step's custom view
 * receives it through ListBindingAdapter.bindResult.
 */
class LottieViewModel
