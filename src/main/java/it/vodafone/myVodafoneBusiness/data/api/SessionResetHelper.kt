package it.vodafone.myVodafoneBusiness.data.api

import app.access.AccessPresenter

/**
 * Resets the app after the server ends the session (code 601): the presenter drops the cached
 * user, tokens, headers and cookies and opens the app again from the configuration call.
 */
object SessionResetHelper {

    @JvmStatic
    fun reset(presenter: AccessPresenter) {
        presenter.clearCacheAndOpenApp()
    }
}
