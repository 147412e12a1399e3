/*
 * Hosts a tab layout and pager bound to a TabViewModel, with the selected tab's text shown in
 * bold. The binding is inflated in onCreateView, and onViewCreated bolds the first tab.
 * onActivityCreated attaches the listener that moves the bold style as the selection changes.
 * onDestroyView detaches that listener and the pager adapter.
 */
package com.lorrania.mva10.framework.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.tabs.TabLayout
import app.ui.binding.MainTabsBinding
import app.ui.extensions.setTabTextBold
import app.orders.TabViewModel

class OrdersFragment : Fragment() {

    /**
     * Shows the text of the selected tab in bold.
     */
    private class TabSelectionListener: TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {}

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            tab?.run { setTabTextBold(false) }
        }

        override fun onTabSelected(tab: TabLayout.Tab?) {
            tab?.run { setTabTextBold(true) }
        }
    }

    /**
     * One listener instance is kept, so onDestroyView removes the same object that was added.
     */
    private val tabListener by lazy { TabSelectionListener() }

    private val viewModel by lazy { ViewModelProvider(this).get(TabViewModel::class.java) }

    /**
     * Set in onCreateView; the other lifecycle methods read it and would throw if they ran before
     * it.
     */
    private lateinit var binding: MainTabsBinding

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.tabs.addOnTabSelectedListener(tabListener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MainTabsBinding.inflate(inflater, container, false)
        binding.apply {
            setLifecycleOwner(viewLifecycleOwner)
            setViewModel(this@OrdersFragment.viewModel)
        }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        binding.pager.adapter = null
        binding.tabs.removeOnTabSelectedListener(tabListener)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener only reacts to later selection changes, so the first tab is bolded by hand;
        // if there is no tab, nothing happens.
        val tab = binding.tabs.getTabAt(0)
        tab?.run { setTabTextBold(true) }
    }
}
