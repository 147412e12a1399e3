/*
 * Fragment that inflates a scroll list layout and binds it to the TabViewModel owned by its parent
 * fragment. All tabs under that parent therefore share one model, and the view's lifecycle drives
 * the binding's updates.
 */
package order.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.orders.TabViewModel
import app.ui.binding.ScrollListBinding

class InProgressOrdersFragment : Fragment() {

    /**
     * Created lazily on first use in onCreateView, when the fragment is attached and has a parent
     * to provide the model.
     */
    private val viewModel: TabViewModel by lazy {
        ViewModelProvider(requireParentFragment()).get(TabViewModel::class.java)
    }
    private lateinit var binding: ScrollListBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ScrollListBinding.inflate(inflater, container, false).apply {
            // The view lifecycle owner lets LiveData bindings update while the view exists and
            // stop when it is destroyed.
            lifecycleOwner = viewLifecycleOwner
            setListModel(viewModel)
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
