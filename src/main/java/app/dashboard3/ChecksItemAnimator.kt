/*
 * Item animator for the check list that recolors a changed row in place when the list's checked
 * state flips. bindAdapter calls setPendingChecked before submitting a list. animateChange then
 * compares the pending flag with the last applied one and, when they differ, plays color runs on
 * the row's title, icons, dividers and sub items. The sub-item title run also leaves tags on the
 * sub-item layout, and populateItems reads them when it rebuilds rows.
 */
package app.dashboard3

import android.animation.AnimatorSet
import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import resources.Dimens
import resources.Integers
import resources.ViewIds

class ChecksItemAnimator( private val context : Context,checked : Boolean) : DefaultItemAnimator() {
    /**
     * Read lazily, so resources are touched only when the first run is built.
     */
    private val animationDuration: Long by lazy {
        context.resources.getInteger(Integers.animationDuration).toLong()
    }

    /**
     * Null until the first setPendingChecked call, and while it is null animateChange plays
     * nothing.
     */
    private var pendingChecked: Boolean? = null
    private fun resolveColor(@ColorRes colorRes: Int): Int = ContextCompat.getColor(context, colorRes)

    /**
     * Each color is resolved once, on first use, from the constructor's context.
     */
    private val iconColorOn: Int by lazy { resolveColor(Dimens.checkIconOn) }
    private val iconColorOff: Int by lazy { resolveColor(Dimens.checkIconOff) }
    private val arrowColorOn: Int by lazy { resolveColor(Dimens.checkArrowOn) }
    private val arrowColorOff: Int by lazy { resolveColor(Dimens.checkArrowOff) }
    private val titleColorOn: Int by lazy { resolveColor(Dimens.checkTitleOn) }
    private val titleColorOff: Int by lazy { resolveColor(Dimens.checkTitleOff) }
    private val dividerColorOn: Int by lazy { resolveColor(Dimens.checkDividerOn) }
    private val dividerColorOff: Int by lazy { resolveColor(Dimens.checkDividerOff) }
    private val subItemColorOn: Int by lazy { resolveColor(Dimens.checkSubIconOn) }
    private val subItemColorOff: Int by lazy { resolveColor(Dimens.checkTitleOff) }
    /**
     * The checked state the rows currently show. It moves forward only in setPendingChecked, one
     * call behind pendingChecked.
     */
    private var appliedChecked : Boolean = checked
    private fun playStateAnimation(
        pIsChecked: Boolean,
        holder: CheckListAdapter.CheckItemViewHolder
    ){
        // True runs the set from the off colors to the on colors, and false runs the reverse.
        if (pIsChecked) {
            (buildUncheckedAnimators(holder)).start()
        } else {
            (buildCheckedAnimators(holder)).start()
        }
    }
    /**
     * ObjectAnimator calls the view setter named by propertyName, such as setTextColor, with each
     * frame's int. ArgbEvaluator blends those ints channel by channel, and TagListener flags the
     * view as animating while the run lasts.
     */
    private fun createPropertyAnimator(
        view: View,
        propertyName: String,
        fromColor: Int,
        toColor: Int
    ): ObjectAnimator =
        ObjectAnimator.ofInt(view, propertyName, fromColor, toColor).apply {
            setEvaluator(ArgbEvaluator())
            duration = animationDuration
            addListener(TagListener(view))
        }

    /**
     * All runs share one duration and play together, taking the row from its on colors to its off
     * colors.
     */
    private fun buildCheckedAnimators(holder: CheckListAdapter.CheckItemViewHolder): AnimatorSet {
        val animatorSet = AnimatorSet()
        val titleView = holder.binding.labelText
        val iconView = holder.binding.iconRight
        val arrowView = holder.binding.iconLeft
        val topDivider = holder.binding.spacer
        val bottomDivider = holder.binding.dividerView
        val subItemLayout = holder.binding.headerRow
        animatorSet.playTogether(
            createPropertyAnimator(titleView, "textColor", titleColorOn, titleColorOff),
            createPropertyAnimator(iconView, "colorFilter", iconColorOn, iconColorOff),
            createPropertyAnimator(arrowView, "colorFilter", arrowColorOn, arrowColorOff),
            createPropertyAnimator(topDivider, "backgroundColor", dividerColorOn, dividerColorOff),
            createPropertyAnimator(
                bottomDivider,
                "backgroundColor",
                dividerColorOn,
                dividerColorOff
            ),
            createSubItemTextAnimator(
                subItemLayout,
                fromColor = titleColorOn,
                toColor = titleColorOff
            ),
            createSubItemAnimator(
                parent = subItemLayout,
                fromColor = subItemColorOn,
                toColor = subItemColorOff
            )
        )

        return animatorSet
    }


    /**
     * Each frame recolors every child's subItemIcon, so rows added during the run join on the next
     * frame.
     */
    private fun createSubItemAnimator(
        parent: ViewGroup,
        fromColor: Int,
        toColor: Int
    ): ValueAnimator =
        ValueAnimator.ofInt(fromColor, toColor).apply {
            setEvaluator(ArgbEvaluator())
            addUpdateListener { animator: ValueAnimator ->
                updateSubItemIcons(parent, animator)
            }
            duration = animationDuration
        }

    private fun updateSubItemIcons(
        parent: ViewGroup,
        animator: ValueAnimator
    ) {
        val animatedValue = animator.animatedValue as Int
        for (i in 0 until parent.childCount) {
            val childView = parent.getChildAt(i)
            val icon = childView.findViewById<AppCompatImageView>(ViewIds.subItemIcon)
            icon.setColorFilter(animatedValue)
        }
    }

    private fun createSubItemTextAnimator(
        parent: ViewGroup,
        fromColor: Int,
        toColor: Int
    ): ValueAnimator =
        ValueAnimator.ofInt(fromColor, toColor).apply {
            setEvaluator(ArgbEvaluator())
            addUpdateListener { animator: ValueAnimator ->
                updateSubItemTitles(parent, toColor, animator)
            }
            duration = animationDuration
        }

    /**
     * Every frame writes the same color to each sub-item title.
     */
    private fun updateSubItemTitles(
        parent: ViewGroup,
        toColor: Int,
        animator: ValueAnimator
    ) {
        val animatedValue = animator.animatedValue as Int
        for (i in 0 until parent.childCount) {
            val titleView = parent.getChildAt(i).findViewById<TextView>(ViewIds.subItemTitle)
            titleView.setTextColor(animatedValue)
        }
        // Remember the running color so rows added mid-animation can pick it up
        if (animatedValue == toColor) {
            // Reaching toColor ends the run, so rows rebuilt afterwards no longer copy a frame
            // color.
            parent.setTag(ViewIds.tagAnimating, false)
        } else {
            parent.setTag(ViewIds.tagAnimating, true)
            parent.setTag(ViewIds.tagTextColor, animatedValue)
        }
    }

    /**
     * Mirror of buildCheckedAnimators, going from the off colors to the on colors.
     */
    private fun buildUncheckedAnimators(holder: CheckListAdapter.CheckItemViewHolder): AnimatorSet {
        val animatorSet = AnimatorSet()
        val titleView = holder.binding.labelText
        val iconView = holder.binding.iconRight
        val arrowView = holder.binding.iconLeft
        val topDivider = holder.binding.spacer

        val bottomDivider = holder.binding.dividerView
        val subItemLayout = holder.binding.headerRow

        animatorSet.playTogether(
            createPropertyAnimator(titleView, "textColor", titleColorOff, titleColorOn),
            createPropertyAnimator(iconView, "colorFilter", iconColorOff, iconColorOn),
            createPropertyAnimator(arrowView, "colorFilter", arrowColorOff, arrowColorOn),
            createPropertyAnimator(topDivider, "backgroundColor", dividerColorOff, dividerColorOn),
            createPropertyAnimator(
                bottomDivider,
                "backgroundColor",
                dividerColorOff,
                dividerColorOn
            ),
            createSubItemTextAnimator(
                subItemLayout,
                fromColor = titleColorOff,
                toColor = titleColorOn
            ),
            createSubItemAnimator(
                parent = subItemLayout,
                fromColor = subItemColorOff,
                toColor = subItemColorOn
            )
        )

        return animatorSet
    }

    /**
     * Returning true lets RecyclerView pass the holder already on screen to animateChange, so the
     * runs recolor that row.
     */
    override fun canReuseUpdatedViewHolder(viewHolder: RecyclerView.ViewHolder) = true
    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder,
        newHolder: RecyclerView.ViewHolder,
        fromLeft: Int, fromTop: Int, toLeft: Int, toTop: Int
    ): Boolean {
        return  if (oldHolder is CheckListAdapter.CheckItemViewHolder && newHolder is CheckListAdapter.CheckItemViewHolder) {
            // Example: the animator is built with false, then setPendingChecked(true) leaves
            // applied false and pending true, so the on run plays. A second true makes applied
            // true and plays nothing. Then false gives applied true and pending false, so the off
            // run plays.
            pendingChecked?.let { lFlag ->
                if (appliedChecked != lFlag) playStateAnimation(lFlag,newHolder)
            }
            // The color run recolors the row's views on its own, so the change ends here whether
            // or not a run started, and nothing is left for runPendingAnimations.
            dispatchChangeFinished(newHolder, true)
            false
        } else {
            // Other holder types keep the default change animation.
            super.animateChange(oldHolder, newHolder, fromLeft, fromTop, toLeft, toTop)
        }

    }

    /**
     * The previous pending value becomes the applied one before the new value is stored, so a null
     * pending leaves appliedChecked unchanged.
     */
    fun setPendingChecked(pChecked: Boolean?) {
        pendingChecked?.let {
            appliedChecked = it
        }
        pendingChecked = pChecked
    }
}
