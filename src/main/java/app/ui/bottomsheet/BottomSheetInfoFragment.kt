/*
 * Shows a bottom sheet dialog with a title and a message. newInstance stores both strings in the
 * fragment arguments and onCreate reads them into fields. onCreateView then inflates the bound
 * layout, writes the two texts into it and makes the close control dismiss the dialog.
 */
package app.ui.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.databinding.BottomSheetInfoBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.ui.fragment.bottomsheetinfo.BottomSheetInfoViewModel

class BottomSheetInfoFragment : BottomSheetDialogFragment() {

    private lateinit var title: String
    private lateinit var message: String

    private lateinit var binding: BottomSheetInfoBinding

    private val viewModel: BottomSheetInfoViewModel by viewModels()

    companion object {
        // The texts travel in the arguments bundle rather than in constructor parameters, so the
        // framework keeps them when it recreates the fragment and onCreate can read them back each
        // time.
        fun newInstance(title: String, message: String): BottomSheetInfoFragment {
            val bottomSheetDialogFragment = BottomSheetInfoFragment()
            val bundle = Bundle()
            bundle.putString("args_title", title)
            bundle.putString("args_message", message)
            bottomSheetDialogFragment.arguments = bundle
            return bottomSheetDialogFragment
        }
    }

    //region LifeCycle

    override fun getTheme() = R.style.CustomBottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing bundle or key yields an empty string, so both lateinit fields are always set
        // before onCreateView reads them.
        title = arguments?.getString("args_title") ?: ""
        message = arguments?.getString("args_message") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_sheet_info, container, false)
        binding.setViewModel(viewModel)
        // Ties binding updates to the view's lifecycle rather than the fragment's, which can
        // outlive its view.
        binding.lifecycleOwner = viewLifecycleOwner
        // Both helpers read the binding, so they must run after it is assigned above.
        populateText()
        initListeners()
        return binding.root

    }

    //endregion

    private fun initListeners() {
        binding.bottomSheetInfoClose.setOnClickListener { dismiss() }
    }

    private fun populateText() {
        binding.bottomSheetInfoTitle.text = title
        binding.bottomSheetInfoMessage.text = message
    }

}
