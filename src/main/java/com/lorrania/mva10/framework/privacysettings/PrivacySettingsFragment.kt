/*
 * Shows the privacy settings screen by inflating SettingsBinding, binding it to a fragment-scoped
 * SettingsViewModel, and emptying the shared cache map each time the view is destroyed.
 */
package com.lorrania.mva10.framework.privacysettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.SettingsBinding
import app.consent.ui.SettingsViewModel

class PrivacySettingsFragment : Fragment() {

    private var binding: SettingsBinding? = null

    /**
     * Created on first access; ViewModelProvider(this) scopes it to the fragment, so the same
     * model outlives view recreation.
     */
    private val viewModel by lazy { ViewModelProvider(this)[SettingsViewModel::class.java] }

    // Cleared whenever the view is destroyed
    val cache = mutableMapOf<Any, Any>()
    fun clearCache() {
        cache.clear()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SettingsBinding.inflate(inflater, container, false).also { viewDataBinding ->
            viewDataBinding.setLifecycleOwner(viewLifecycleOwner)
            viewDataBinding.setModel(viewModel)
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearCache()
    }

}
