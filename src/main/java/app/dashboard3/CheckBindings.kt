/*
 * Data binding adapters for the checks screen rebuild sub-item rows, fade an ImageView tint,
 * install or update a CheckListAdapter together with its ChecksItemAnimator, and set bold text and
 * visibility from the pull state. The sub-item rows and the item animator share ViewIds tags, so
 * rows rebuilt during a color run can pick up the running color.
 */
package app.dashboard3

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.behavior.appbar.AppBarPullBehavior
import app.ui.binding.TextIconBinding
import resources.Integers
import resources.ViewIds

object CheckBindings {


    @BindingAdapter("items", "checks")
    @JvmStatic
    fun populateItems(pViewGroup: LinearLayout, pItemList: List<CheckItemModel>?, pChecked: Boolean?) {
        // Rows are rebuilt from scratch on each binding. A null list leaves the layout empty, and
        // a null checked flag counts as false.
        pViewGroup.removeAllViews()
        pItemList?.forEach {
            val lItemBinding = TextIconBinding.inflate(LayoutInflater.from(pViewGroup.context), null, false).apply {
                setItemModel(CheckItemViewState(it, pChecked ?: false))
            }
            // Carry over a running sub item color animation to the new rows
            val lIsAnimated = (pViewGroup.getTag(ViewIds.tagAnimating) as Boolean?) ?: false
            lItemBinding.root.findViewById<TextView>(ViewIds.subItemTitle).setTag(
                ViewIds.tagAnimating,
                lIsAnimated
            )
            if (lIsAnimated) {
                // The color is copied only while the layout is flagged as animating. It is the
                // last frame color stored under tagTextColor, which updateSubItemTitles in
                // ChecksItemAnimator writes on its parent layout.
                pViewGroup.getTag(ViewIds.tagTextColor)?.let { lNewTextColor ->
                    lItemBinding.root.findViewById<TextView>(ViewIds.subItemTitle)
                        .setTag(
                            ViewIds.tagTextColor,
                            lNewTextColor as Int
                        )
                }
            }
            lItemBinding.executePendingBindings()
            pViewGroup.addView(lItemBinding.root)
        }
    }

    @BindingAdapter("existTintAnimated")
    @JvmStatic
    fun animateTint(pImageView: ImageView, @ColorRes newColorRes: Int) {
        // The tag holds the previous animator, and its absence marks the first binding.
        var lTint = pImageView.getTag(ViewIds.tagTintAnimator) as ValueAnimator?
        if (lTint == null) {
            // On the first binding the color is applied at once with no fade. An unstarted
            // ValueAnimator is stored only as a marker, so that later bindings animate.
            ContextCompat.getColor(pImageView.context, newColorRes).also {
                pImageView.setColorFilter(it)
                pImageView.setTag(ViewIds.tagTintColor, it)
            }
            pImageView.setTag(ViewIds.tagTintAnimator, ValueAnimator())
            return
        }
        // A fade that is still running is stopped so that two runs never write the tint at once.
        // The new run starts from the color that the last frame stored.
        lTint.cancel()
        val initialColor = (pImageView.getTag(ViewIds.tagTintColor) as Int?) ?: newColorRes
        val endColor = ContextCompat.getColor(pImageView.context, newColorRes)
        lTint = ValueAnimator().apply {
            setIntValues(initialColor, endColor)
            setEvaluator(ArgbEvaluator())
            addUpdateListener { animator ->
                val lColor = animator.animatedValue as Int
                pImageView.setColorFilter(lColor)
                pImageView.setTag(ViewIds.tagTintColor, lColor)
            }
            pImageView.resources.getInteger(Integers.animationDurationShort).also {
                duration = it.toLong()
            }
            start()
        }
        pImageView.setTag(ViewIds.tagTintAnimator, lTint)
    }


    @BindingAdapter("existItems", "state", "selection")
    @JvmStatic
    fun bindAdapter(pRecycler: RecyclerView, pItemList: List<CheckItemModel>?, pChecked: Boolean?, pTitle: String?) {
        // A null list leaves the RecyclerView and its adapter untouched.
        if (pItemList != null) {
            val lCurrentAdapter = pRecycler.adapter
            // The else branch casts to CheckListAdapter and ChecksItemAnimator, so it only works
            // once this branch has installed both.
            if (lCurrentAdapter == null) {
                val lListAdapter = CheckListAdapter(pItemList, pTitle)
                lListAdapter.setEnabled(pChecked ?: false)
                pRecycler.adapter = lListAdapter
                pRecycler.layoutManager = LinearLayoutManager(pRecycler.context)
                // The animator starts from the initial checked state, so the first change is
                // compared with it.
                pRecycler.itemAnimator = ChecksItemAnimator(pRecycler.context, pChecked ?: false)
            } else {
                (pRecycler.itemAnimator as ChecksItemAnimator).setPendingChecked(pChecked ?: false)
                (pRecycler.adapter as CheckListAdapter).let {
                    it.setEnabled(pChecked ?: false)
                    // setPendingChecked runs before submitList, so any change animation the new
                    // items trigger sees the new checked state.
                    it.submitList(pItemList)
                }
            }
        }
    }

    @BindingAdapter("bold")
    @JvmStatic
    fun setBold(pTextView: TextView, pBold: Boolean?) {
        // Null is treated as not bold. The null typeface keeps the default family and changes only
        // the style.
        if (pBold == true)
            pTextView.setTypeface(null, Typeface.BOLD)
        else pTextView.setTypeface(null, Typeface.NORMAL)
    }


    @BindingAdapter("pullState", "progressStatus")
    @JvmStatic
    fun updateLayoutVisibility(
        pLayout: FrameLayout,
        pPullState: AppBarPullBehavior.PullState?,
        pProgressStatus: ProgressStatus?
    ) {

        // The layout is hidden only while the bar is being pulled and progress is not DONE, and a
        // null progress counts as not DONE. INVISIBLE keeps the layout's space.
        if (pProgressStatus != ProgressStatus.DONE && pPullState == AppBarPullBehavior.PullState.PULLING) {
            pLayout.visibility = View.INVISIBLE
        } else pLayout.visibility = View.VISIBLE
    }

    @BindingAdapter("pullState")
    @JvmStatic
    fun applyPullState(
        pRecyclerView: RecyclerView,
        pPullState: AppBarPullBehavior.PullState?
    ) {

        // A null state or an adapter of another type leaves the list as it is. Otherwise every row
        // is rebound with the new pull status.
        if (pPullState != null) {
            pRecyclerView.adapter?.let {
                (it as? CheckListAdapter)
                    ?.apply {
                        setPullStatus(pPullState)
                        notifyDataSetChanged()
                    }
            }
        }
    }
}
