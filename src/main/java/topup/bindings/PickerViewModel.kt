package topup.bindings

/**
 * The amount picker's variable (layouts amount_picker and layout_top_up_number_picker_center_view,
 * viewModel); ListBindingAdapter.bindNumberPicker hands it to the picker's binding.
 */
class PickerViewModel
