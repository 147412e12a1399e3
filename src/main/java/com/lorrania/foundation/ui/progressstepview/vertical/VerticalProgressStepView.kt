/*
 * Wraps a data-bound linear container as a custom view. The same lazily created
 * VerticalProgressViewModel is handed to the layout binding and to every public setter. Steps, the
 * step-click listener and the clickable flag go to the view model. Only the fragment manager goes
 * to the binding.
 */
package com.lorrania.foundation.ui.progressstepview.vertical

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import app.ui.binding2.LinearContainerBinding
import progress.VerticalProgressStep
import progress.VerticalProgressViewModel

class VerticalProgressStepView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {

    /**
     * Declared before binding so it exists when the binding initializer below first reads the view
     * model, which creates it.
     */
    private val viewModelLazy = lazy { VerticalProgressViewModel() }
    private val viewModel: VerticalProgressViewModel
        get() = viewModelLazy.value

    private val binding: LinearContainerBinding =
        LinearContainerBinding.inflate(LayoutInflater.from(context), this, true).apply {
            setViewModel(this@VerticalProgressStepView.viewModel)
        }

    @Suppress("unused")
    val stepsList: List<VerticalProgressStep>
        get() = viewModel.steps

    @Suppress("unused")
    fun setClickableSteps(clickable: Boolean) {
        // Only stores the flag on the view model; the bound layout decides what it changes.
        viewModel.isEnabled = clickable
    }

    fun setFragmentManager(fragmentManager: FragmentManager?) {
        binding.setFragmentManager(fragmentManager)
    }

    @Suppress("unused")
    fun setOnStepSelectedListener(onStepSelectedListener: (VerticalProgressStep) -> Unit) {
        viewModel.setItemClickListener(onStepSelectedListener)
    }

    @Suppress("unused")
    fun setSteps(list: List<VerticalProgressStep>) {
        viewModel.setSteps(list)
    }

}
