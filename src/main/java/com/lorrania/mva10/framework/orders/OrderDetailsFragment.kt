/*
 * Shows one order item: the fragment reads orderId and orderItemId from its arguments, builds an
 * OrderItemViewModel through OrderViewModelFactory, and binds it into an inflated DashboardBinding
 * layout.
 */
package com.lorrania.mva10.framework.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.DashboardBinding
import app.orders.OrderItemViewModel
import app.orders.OrderViewModelFactory

class OrderDetailsFragment : Fragment() {
    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Missing arguments reach the factory as null; ViewModelProvider reuses a view model
        // already stored for this fragment, so the factory only matters the first time.
        val orderId = arguments?.getString("orderId")
        val orderItemId = arguments?.getString("orderItemId")
        val vmFactory = OrderViewModelFactory(orderId, orderItemId)
        val viewModel: OrderItemViewModel = ViewModelProvider(this, vmFactory).get(OrderItemViewModel::class.java)
        return DashboardBinding.inflate(inflater, container, false).apply {
            setViewModel(viewModel)
            // viewLifecycleOwner ties binding updates to the view rather than the fragment, so
            // they stop when the view is destroyed.
            setLifecycleOwner(viewLifecycleOwner)
            setFragmentManager(childFragmentManager)
        }.root
    }
}
