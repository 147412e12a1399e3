/*
 * Displays a loading-screen layout bound to an AddCardViewModel and logs a payment-methods
 * analytics event every time its view is created.
 */
package com.lorrania.mva10.framework.payment.methods

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import analytics2.Analytics
import app.ui.binding.LoadingScreenBinding
import app.localization.LocalizedStrings
import payment.AddCardViewModel
import resources.AddonConstants

class PaymentMethodsFragment : Fragment() {


    /**
     * Created on first access, which is in onCreateView, and scoped to this fragment.
     */
    private val viewModel : AddCardViewModel by lazy {
        ViewModelProvider(this).get(AddCardViewModel::class.java)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {


        val binding = LoadingScreenBinding.inflate(inflater, container, false)
        binding.viewState = viewModel
        binding.lifecycleOwner=viewLifecycleOwner
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The map stays empty, so the event is logged with no parameters. Its name comes from the
        // localized strings.
        val hash = HashMap<String, Any>()
        Analytics.logEvent(LocalizedStrings.getStringById(AddonConstants.PAYMENT_METHODS_EVENT),hash)
    }

}
