/*
 * An empty ViewModel with an injectable no-argument constructor, which holds no state.
 */
package it.vodafone.myVodafoneBusiness.ui.fragment.bottomsheetinfo

import androidx.lifecycle.ViewModel

import javax.inject.Inject

class BottomSheetInfoViewModel @Inject constructor(): ViewModel()
