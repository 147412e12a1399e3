package invoices

import androidx.lifecycle.ViewModelProvider

/** The invoices list's factory: its view model is an AndroidViewModel of the application. */
typealias InvoicesViewModelFactory = ViewModelProvider.AndroidViewModelFactory
