/*
 * Shows the device choice step as a pager header bound to a PagerPresenter, and handles the
 * presenter's one-time events while the view exists. The presenter is built by a factory from the
 * flow's DetailsModel, which is found on the grandparent fragment. It is scoped to the parent
 * fragment, so it outlives this fragment's instances for as long as that parent lives.
 */
package com.lorrania.mva10.framework.upgradedevice.steps.choose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.PagerHeaderBinding
import app.viewmodel2.OneTimeEvent
import pager.PagerPresenter
import pager.PagerPresenterFactory
import app.bindings.DetailsModel

class ChooseDeviceFragment : Fragment() {

    /**
     * requireParentFragment throws if either level has no parent fragment, so this fragment must
     * sit two fragments deep.
     */
    private val parentViewModel: DetailsModel by lazy {
        ViewModelProvider(
            requireParentFragment().requireParentFragment(),
        ).get(DetailsModel::class.java)
    }

    /**
     * Reading this property first resolves parentViewModel for the factory, so the same nesting
     * requirement applies here.
     */
    private val chooseViewModel: PagerPresenter by lazy {
        ViewModelProvider(
            requireParentFragment(),
            PagerPresenterFactory(parentViewModel)
        ).get(
            PagerPresenter::class.java
        )
    }

    private fun observeViewModel() {
        chooseViewModel.events.observe(viewLifecycleOwner, ::handleResult)
    }

    private fun handleResult(result: OneTimeEvent<*>) {
        android.support.v4.media.session.b_2.a(result.contentIfNotHandled)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return PagerHeaderBinding.inflate(inflater, container, false).apply {
            presenter = chooseViewModel
            lifecycleOwner = viewLifecycleOwner
        }.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Events are observed only once the view exists, and with its lifecycle owner, so the
        // registration is tied to this view.
        observeViewModel()
    }
}
