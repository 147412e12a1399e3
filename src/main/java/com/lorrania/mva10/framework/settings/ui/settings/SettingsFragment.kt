package com.lorrania.mva10.framework.settings.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import it.vodafone.myVodafoneBusiness.R
import settings.SettingsViewModel
import settings.SubItemData
import settings.ViewBindingAdapters

/**
 * The settings screen: one row a section of the configuration that the app registered last
 * (SettingsConfiguration.Builder.build), read through SettingsViewModel.
 */
class SettingsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_settings, container, false)
        val items = ViewModelProvider(this).get(SettingsViewModel::class.java).items
        @Suppress("UNCHECKED_CAST")
        ViewBindingAdapters.bindSettingsList(view.findViewById<RecyclerView>(R.id.settings_list), items as ArrayList<SubItemData>)
        return view
    }
}
