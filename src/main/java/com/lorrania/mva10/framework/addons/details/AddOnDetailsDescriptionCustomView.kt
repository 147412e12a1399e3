/*
 * A vertical layout that inflates a text pair bound to its own ExpandableDescriptionState and
 * keeps the expanded flag across state save and restore. onSaveInstanceState wraps the parent's
 * state and the flag in one Bundle, and onRestoreInstanceState unpacks the same two keys.
 */
package com.lorrania.mva10.framework.addons.details

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import addon.ExpandableDescriptionState
import app.ui.binding.TextPairBinding

class AddOnDetailsDescriptionCustomView(
    context : Context ,
    attrs : AttributeSet?
) : LinearLayout (context , attrs) {
    /**
     * Created on first use in init and owned by this view alone.
     */
    private val detailsDescriptionViewModel : ExpandableDescriptionState by lazy {ExpandableDescriptionState()}
    init  {
        TextPairBinding.inflate(LayoutInflater.from(context),this,true)
            .apply { setTextModel(detailsDescriptionViewModel) }

        orientation  = VERTICAL
    }

    /**
     * Any state that is not a Bundle is passed to the parent unchanged, and the description is set
     * to collapsed.
     */
    override fun onRestoreInstanceState(state : Parcelable?) {
        var stateChecked = state
        var expandedStateChecked = false
        if (state is Bundle) {
            stateChecked = state.getParcelable("superState")
            expandedStateChecked = state.getBoolean("expandedState" , false)
        }
        super.onRestoreInstanceState(stateChecked)
        detailsDescriptionViewModel.setExpanded(expandedStateChecked)
    }

    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()
        bundle.putParcelable("superState", super.onSaveInstanceState());
        bundle.putBoolean("expandedState", detailsDescriptionViewModel.isExpanded())
        return bundle
    }

    /**
     * Forwards the text to the state object that the binding displays.
     */
    fun setDescription(desc : String) {
        detailsDescriptionViewModel.setDescription (desc)
    }
}
