/*
 * Inflates the referral layout as the fragment's view and keeps a per-instance map cache that is
 * emptied whenever the view is destroyed.
 */
package fragments2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import resources.LayoutIds

class ReferralFragment : Fragment() {
    private val cache = mutableMapOf<Any, Any?>()

    fun clearCache(){
        cache.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(LayoutIds.fragmentReferral, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing here drops cached entries along with the view, so a recreated view starts with
        // an empty cache.
        clearCache()
    }
}
