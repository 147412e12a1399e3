/*
 * Hosts the checks screen. onCreateView inflates the layout, hands it the DashboardViewModel with
 * the view lifecycle as owner, and observes eventLiveData, so that each event carrying
 * NavigationProperties navigates from the root view.
 */
package app.dashboard3

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.ImageSwitcherBinding
import app.viewmodel2.OneTimeEvent
import app.widgets.NavigationHelper
import app.widgets.NavigationProperties

class ChecksFragment : Fragment() {


    private var binding : ImageSwitcherBinding? = null

    /**
     * Built on first use, which happens in onCreateView. At that point the context must be an
     * Activity, and the model is scoped to this fragment.
     */
    private val viewModel : DashboardViewModel by lazy {
        val application = (context as Activity).application
        ViewModelProvider(this, DashboardViewModelFactory(application)).get(DashboardViewModel::class.java)
    }

    private fun renderState(pState: OneTimeEvent<*>?) {
        // Nothing happens without a binding or when the event yields no content. Any content is
        // cast to NavigationProperties.
        binding?.root?.let { lView ->
            pState?.contentIfNotHandled?.let {  lProperties ->
                NavigationHelper.navigateWithProperties(
                    lView,
                    lProperties as NavigationProperties
                )
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ImageSwitcherBinding.inflate(inflater, container, false).also {
            it.lifecycleOwner = viewLifecycleOwner
            it.setModel(viewModel)
        }

        viewModel.eventLiveData.observe(viewLifecycleOwner, Observer {
            renderState(it)
        })
        return binding?.root
    }
}
