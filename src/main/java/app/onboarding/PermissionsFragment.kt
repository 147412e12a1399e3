/*
 * Inflates the permissions layout through data binding and sets its container to VISIBLE only when
 * FilePermissionHelper.isAtLeastTiramisu() returns true, otherwise to GONE, so the same layout
 * serves both cases.
 */
package app.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.core.FilePermissionHelper
import app.databinding.DetailRowsBinding
import it.vodafone.myVodafoneBusiness.R

class PermissionsFragment : Fragment() {
    private lateinit var binding: DetailRowsBinding

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        val binding = DataBindingUtil.inflate<DetailRowsBinding>(
                inflater,
                R.layout.fragment_permissions,
                container,
                false)
        // Ties any observable data in the layout to the view's lifetime rather than the
        // fragment's, so updates stop when the view is destroyed.
        binding.setLifecycleOwner(viewLifecycleOwner)
        this.binding = binding

        if (FilePermissionHelper.isAtLeastTiramisu()) {
            this.binding.container.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden container takes no space in the layout.
            this.binding.container.visibility = View.GONE
        }

        return this.binding.root
    }

}
