package invoices

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.di.AppServiceLocator

/** Makes the invoice detail's view model from the screens' graph. */
class InvoiceDetailViewModelFactory : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        AppServiceLocator.viewModelFactories().offersViewModel() as T
}

/** The fragment's view model, made by a new factory of type F. */
inline fun <reified VM : ViewModel, reified F : ViewModelProvider.Factory> Fragment.viewModelWithFactory() =
    viewModels<VM> { F::class.java.getDeclaredConstructor().newInstance() }
