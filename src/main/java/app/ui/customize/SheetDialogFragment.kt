/*
 * Shows a form bound to CustomizeProductViewModel in a bottom sheet that, once shown, fills its
 * parent, stays expanded and cannot be dragged or hidden. Cancel and dismiss actions set on the
 * view model close the sheet and report the view model's selected index through
 * CustomizeProductHolder.INSTANCE.onLengthChanged. The save action opens a CustomizeProductDialog
 * only when a product is present. The items map is emptied on every view teardown.
 */
package app.ui.customize

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import app.filter.ui.ProductModel
import app.ui.binding.FormInputBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.resources.Id

class SheetDialogFragment : BottomSheetDialogFragment() {
    private lateinit var binding: FormInputBinding
    val items = mutableMapOf<Any, Any>()

    /**
     * ViewModelProvider(this) scopes it to this fragment, so the binding and all three actions
     * share one instance, created on first access.
     */
    private val viewModel: CustomizeProductViewModel by lazy {
        ViewModelProvider(this).get(CustomizeProductViewModel::class.java)
    }

    private fun expandSheet(dialog: DialogInterface?) {
        val sheetDialog = dialog as BottomSheetDialog
        // If no view has this id, the sheet keeps its default state.
        sheetDialog.findViewById<View>(Id.bottomSheetContainer)?.let { bottomSheet ->
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Height is widened to MATCH_PARENT before expanding, so the expanded sheet spans its
            // parent.
            setFullHeight(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            // With dragging and hiding off, a swipe cannot collapse or close the sheet.
            behavior.isDraggable = false
            behavior.isHideable = false
        }
    }

    private fun setFullHeight(view: View) {
        val layoutParams = view.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        view.layoutParams = layoutParams
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FormInputBinding.inflate(inflater, container, false).apply {
            setViewModel(this@SheetDialogFragment.viewModel)
            // Giving the binding a lifecycle owner lets its observable data update the form.
            lifecycleOwner = this@SheetDialogFragment
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearItems()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.setOnSaveAction {
            // A null value makes save do nothing.
            val product = viewModel.getProductName().value as ProductModel?
            if (product != null) {
                CustomizeProductDialog().apply {
                    show(
                        this@SheetDialogFragment.activity as AppCompatActivity,
                        { this@SheetDialogFragment.dialog?.dismiss() },
                        this@SheetDialogFragment.viewModel.getStatus(),
                        product
                    )
                }
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        viewModel.setOnCancelAction {
            dialog.dismiss()
            // Cancel and dismiss behave the same.
            CustomizeProductHolder.INSTANCE.onLengthChanged.invoke(viewModel.getSelectedIndex())
        }
        viewModel.setOnDismissAction {
            dialog.dismiss()
            CustomizeProductHolder.INSTANCE.onLengthChanged.invoke(viewModel.getSelectedIndex())
        }
        // Expansion waits until show, when the sheet view exists to be found by id.
        dialog.setOnShowListener { dialogInterface ->
            expandSheet(dialogInterface)
        }
        return dialog
    }

    fun clearItems() {
        items.clear()
    }
}
