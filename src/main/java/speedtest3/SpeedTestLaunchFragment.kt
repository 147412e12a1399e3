/*
 * Shows the speed-test start screen by inflating a data-bound layout backed by a
 * SpeedTestStartViewModel owned by the parent fragment, so that view model's state is shared with
 * sibling screens. The fragment must be hosted inside a parent fragment.
 */
package speedtest3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.databinding.SpeedTestStartBinding3
import fragments.BaseFragment
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.ui.fragment.ixnebex.SpeedTestStartViewModel

class SpeedTestLaunchFragment : BaseFragment() {

    /**
     * Resolved lazily on first access, because requireParentFragment throws if the fragment has no
     * parent fragment; NONE mode does no locking.
     */
    private val parentOwner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { requireParentFragment() }
    /**
     * Stored in the parent's ViewModelStore, so every child fragment scoped this way gets the same
     * instance; when the parent lacks defaults, it uses empty extras and this fragment's own
     * factory.
     */
    private val viewModel: SpeedTestStartViewModel by createViewModelLazy(
        viewModelClass = SpeedTestStartViewModel::class,
        storeProducer = { parentOwner.value.viewModelStore },
        extrasProducer = {
            (parentOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        },
        factoryProducer = {
            (parentOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        }
    )

    private lateinit var binding: SpeedTestStartBinding3

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_speed_test_launch_test, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner

        // Runs on every view creation, so a recreated view shows the current connection type.
        viewModel.updateConnectionType()

        return binding.root
    }


}
