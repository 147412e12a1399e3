/*
 * Login hub view model. It exposes whether the device is on a landline, read once from the
 * mobile-data check at construction, and it implements java.util.Observer.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.login

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.core.NetworkUtils

import java.util.Observable
import java.util.Observer

import javax.inject.Inject

class LoginHubViewModel
@Inject constructor() : ViewModel(), Observer {
    val landlineState = MutableLiveData(!NetworkUtils.isMobileDataActive())

    override fun update(o: Observable?, arg: Any?) {
        TODO("Not yet implemented")
    }
}
