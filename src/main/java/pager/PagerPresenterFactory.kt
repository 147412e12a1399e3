package pager

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.bindings.DetailsModel

/** Builds the choose-device step's PagerPresenter on the flow's host. */
class PagerPresenterFactory(private val host: DetailsModel) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = PagerPresenter(host) as T
}
