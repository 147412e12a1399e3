/*
 * Renders the home screen header from a stream of header states. The fragment inflates a
 * data-bound layout, gives it the HomeHeaderViewModel, and collects the view model's headerState
 * while the view is started. Each state sets the icon through Glide, the subtitle from the state's
 * name, and a title string chosen by the user type. observeUiState runs in onCreateView once
 * binding is assigned, before updateHeader is requested in onViewCreated.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.home.header

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.databinding.AbstractHomeHeaderBinding as HomeHeaderBinding
import com.bumptech.glide.Glide
import it.vodafone.myVodafoneBusiness.R
import it.vodafone.myVodafoneBusiness.data.model.UserModel
import it.vodafone.myVodafoneBusiness.ui.fragment.home.header.HeaderUiState.HomeHeaderUserTypeState
import kotlinx.coroutines.launch

class HomeHeaderFragment : Fragment() {
    private val viewModel: HomeHeaderViewModel by viewModels()
    private lateinit var binding: HomeHeaderBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home_header_container, container, false)
        binding.headerViewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // This call must come after binding is assigned, because every collected state writes into
        // binding.
        observeUiState()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.updateHeader()
    }

    // Renders the header state while the view is at least STARTED.
    private fun observeUiState() {
        val state = viewModel.headerState
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns, so
            // binding is not updated while the view is stopped.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                state.collect {
                    // Whether the icon shows depends on the global UserModel flag, not on the
                    // state's type field.
                    if (UserModel.isAnonymous) {
                        binding.icon3.visibility = View.GONE
                    } else {
                        // Placeholder and error use the same resource, so a failed load looks the
                        // same as a load still in progress.
                        Glide.with(requireActivity())
                            .load(it.iconUrl)
                            .placeholder(it.iconPlaceholder)
                            .error(it.iconPlaceholder)
                            .into(binding.icon3)
                    }
                    binding.subtitleView.text = it.name

                    when (it.type) {
                        HomeHeaderUserTypeState.ANONYMOUS -> {
                            binding.titleView.text = getString(R.string.home_profile_anonymous)
                        }
                        HomeHeaderUserTypeState.REFERENT -> {
                            binding.titleView.text = getString(R.string.home_profile_referent)
                        }
                        HomeHeaderUserTypeState.EMPLOYEE -> {
                            binding.titleView.text = getString(R.string.home_profile_employee)
                        }
                        HomeHeaderUserTypeState.DUAL -> {
                            binding.titleView.text = getString(R.string.home_profile_employee_dual)
                        }
                        else -> {
                            binding.titleView.text = ""
                        }
                    }
                }
            }
        }
    }
}
