/*
 * Shows a chip-group layout bound to an ObreViaViewModel kept per fragment instance, with binding
 * updates tied to the fragment's view lifecycle.
 */
package com.lorrania.mva10.framework.addons.obrevia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.ChipGroupBinding
import shop.addon.ObreViaViewModel

class ObreViaFragment : Fragment() {

    private val viewModel by lazy {
        ViewModelProvider(this).get(ObreViaViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ChipGroupBinding.inflate(LayoutInflater.from(context), container, false).apply {
            setModel(viewModel)
            lifecycleOwner = viewLifecycleOwner
        }
        // Applies the bindings now so the returned view already shows the model's values instead
        // of waiting for the next frame.
        binding.executePendingBindings()
        return binding.root
    }
}
