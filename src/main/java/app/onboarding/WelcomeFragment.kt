/*
 * Inflates the welcome layout through data binding and returns its root view. No model and no
 * lifecycle owner are set here, so this code binds no data to the layout.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.MultiCardBindingBase
import it.vodafone.myVodafoneBusiness.R

class WelcomeFragment : Fragment() {
    private lateinit var binding: MultiCardBindingBase

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        val binding = DataBindingUtil.inflate<MultiCardBindingBase>(
                inflater,
                R.layout.fragment_welcome,
                container,
                false)
        this.binding = binding


        return this.binding.root
    }
}
