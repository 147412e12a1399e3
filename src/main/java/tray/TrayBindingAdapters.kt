/*
 * Binding adapters for the tray screen. They fill the two halves of the tray with item views, tie
 * a MotionSwipeController to its MotionLayout, move that layout between its start, end_one,
 * end_three and removedClick states, feed the nested product lists, pass animations and icons to
 * TobiView, and animate tag colours. Per-view state lives in view tags: the colour animator sits
 * under animator_ids and the last applied colour under animator. These binds and the swipe
 * controller both call setTransition on the same layout, so the transition selected last decides
 * what progress means.
 */
package tray

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.extensions.clearTransitionTag
import app.ui.extensions.runTransitionSequence
import com.lorrania.foundation.ui.tobi.TobiView
import resources.R
import tobi.ExpressionAnimation
import app.filter.ui.FennerioHolderAdapter
import app.filter.ui.ProductModel
import tray.subtray.SubtrayItemsAdapter
import tray.TrayViewModel.TrayExpansion

internal object TrayBindingAdapters {

    @JvmStatic
    @BindingAdapter("setTrayItems", "side", "countValue", requireAll = true)
    fun bindTrayItems(
        linearLayout: LinearLayout,
        trayItemsViewModels: ArrayList<TrayItemViewModel>?,
        position: TrayEdge,
        countValue: Int?
    ) {
        if (trayItemsViewModels == null) return

        // Each side of the tray shows one half of the items.
        val fromIndex = if (position == TrayEdge.START_OF_TRAY) 0 else (trayItemsViewModels.size / 2)
        // With 5 items, the start side gets indices 0 and 1 and the end side gets 2 to 4, so an
        // odd count gives the extra item to the end side.
        val toIndex = if (position == TrayEdge.START_OF_TRAY) (trayItemsViewModels.size / 2) else trayItemsViewModels.size

        // If the child count already matches, the existing views are reused and only get new view
        // models. countValue is applied only when views are rebuilt, and a child that is not an
        // ItemTrayView is skipped.
        if (linearLayout.childCount == (toIndex - fromIndex)) {
            for (i in fromIndex until toIndex) {
                (linearLayout.getChildAt(i - fromIndex) as? ItemTrayView)?.apply {
                    setItemTrayViewModel(trayItemsViewModels[i])
                }
            }
        } else {
            // Otherwise all children are dropped and recreated with equal weight, so they share
            // the width.
            linearLayout.removeAllViews()
            for (i in fromIndex until toIndex) {
                ItemTrayView(linearLayout.context, null, 0).apply {
                    setCountValue(countValue)
                    setItemTrayViewModel(trayItemsViewModels[i])
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        1f
                    )
                }.let { childView -> linearLayout.addView(childView) }
            }
        }
    }

    @JvmStatic
    @BindingAdapter("app:setMotionComponentController")
    fun bindMotionController(
        motionLayout: MotionLayout,
        motionSwipeController: MotionSwipeController?
    ) {
        // This only assigns the layout, which the controller reads when it animates. A null
        // controller is ignored.
        motionSwipeController?.apply {
            this.motionLayout = motionLayout
        }
    }

    @JvmStatic
    @BindingAdapter("trayExpansion", "isExpanded", requireAll = false)
    fun bindExpandedState(
        motionLayout: MotionLayout,
        trayExpansion: TrayExpansion?,
        isExpanded: Boolean?
    ) {
        // Nothing happens without a trayExpansion. When isExpanded is true, the layout goes
        // straight to the target state. Otherwise the path depends on the current state: EXPANDED
        // from removedClick runs removalTransition then end_one, and from any other state it
        // begins at start.
        if (trayExpansion != null) {
            if (isExpanded == true) {
                val newState = when(trayExpansion) {
                    TrayExpansion.EXPANDED -> R.id.end_one
                    TrayExpansion.MINIMIZED -> R.id.end_three
                    else -> R.id.start
                }
                val transitions = intArrayOf(newState)
                motionLayout.runTransitionSequence(transitions, true)
                // Progress is set to 1 right after the sequence is requested, which puts the
                // layout at the end of whatever transition it holds at that point.
                motionLayout.progress = 1.0F
            } else {
                when (trayExpansion) {
                    TrayExpansion.EXPANDED -> {
                        if (motionLayout.currentState == R.id.removedClick) {
                            val transitions = intArrayOf(R.id.removalTransition, R.id.end_one)
                            motionLayout.runTransitionSequence(transitions, true)
                        } else {
                            val transitions = intArrayOf(R.id.start, R.id.removalTransition, R.id.end_one)
                            motionLayout.runTransitionSequence(transitions, true)
                        }
                    }
                    TrayExpansion.MINIMIZED -> {
                        val transitions = intArrayOf(R.id.end_three)
                        motionLayout.runTransitionSequence(transitions, true)
                    }
                    else -> {
                        val transitions = intArrayOf(R.id.start)
                        motionLayout.runTransitionSequence(transitions, true)
                    }
                }
            }
        }
    }

    @JvmStatic
    @BindingAdapter(
        value = ["fennerioListItems", "fennerioSize", "fennerioPadding"],
        requireAll = false
    )
    fun bindTrayRecycler(
        recyclerView: RecyclerView,
        fennerioListItems: List<Any>?,
        fennerioSize: Int?,
        fennerioPadding: Int?,
    ) {
        // fennerioPadding is passed as selectedPosition and fennerioSize as position. The item
        // list is cast to List<ProductModel> without checking its elements.
        FennerioHolderAdapter.bind(
            recyclerView = recyclerView,
            selectedPosition = fennerioPadding,
            position = fennerioSize,
            items = fennerioListItems as List<ProductModel>?
        )
    }

    @JvmStatic
    @BindingAdapter(
        value = ["fennerioItems", "fennerioColumns", "fennerioListExpanded", "itemClickAction"],
        requireAll = false
    )
    fun bindFennerioItems(
        recyclerView: RecyclerView,
        fennerioItems: List<Any>?,
        fennerioColumns: Boolean?,
        fennerioListExpanded: Boolean?,
        expandedClickAction: (Any, Any) -> Unit
    ) {
        if (fennerioItems != null) {
            // The layout manager is replaced on every non-null bind. A null fennerioColumns counts
            // as false and gives a horizontal list.
            recyclerView.layoutManager = if (fennerioColumns == true)
                GridLayoutManager(recyclerView.context, 2)
            else {
                LinearLayoutManager(
                    recyclerView.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
            }

            if (recyclerView.adapter == null) {
                // The adapter is built only once. Its scroll callback scrolls this same
                // RecyclerView to the position it reports.
                recyclerView.adapter = SubtrayItemsAdapter(
                    fennerioItems = fennerioItems,
                    isGridLayout = fennerioColumns,
                    isOpened = fennerioListExpanded,
                    onceAtCenteredPosition = { position -> recyclerView.scrollToPosition(position) },
                    onExpandedItemClickAction = expandedClickAction
                )
            } else {
                // Later binds update the existing adapter in place, and the cast throws if another
                // adapter type is set.
                recyclerView.adapter!!.run {
                    this as SubtrayItemsAdapter
                    // The count is read before setItems, so notifyItemRangeChanged receives the size of the previous
                    // list.
                    val currentSize = itemCount

                    setItems(fennerioItems)
                    setGridMode(fennerioColumns)
                    setOpenedState(fennerioListExpanded)
                    notifyItemRangeChanged(0, currentSize)
                    onItemsUpdated()
                }
            }
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["tobiAnimation"])
    fun bindTobiMessage(
        tobiView: TobiView,
        tobiAnimation: ExpressionAnimation?
    ) {
        // A null animation leaves the TobiView unchanged, and the same holds for a null icon
        // below.
        tobiAnimation?.apply {
            tobiView.setAnimationType(this)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["tobiLessIcon"])
    fun bindTobiLessIcon(
        tobiView: TobiView,
        icon: Drawable?
    ) {
        icon?.apply {
            tobiView.setTobiLessIconDrawable(this)
        }
    }


    @JvmStatic
    @BindingAdapter("animateTagColor")
    fun animateTagColor(
        view: View,
        animateTagColor: Boolean
    ) {
        val tagKey = R.id.animator_ids
        var colorAnimator = view.getTag(tagKey) as ValueAnimator?

        // The first bind only stores an animator; later binds animate from the last applied color.
        if (colorAnimator == null) {
            view.setTag(tagKey, ValueAnimator())
        } else {
            // Cancelling first stops a running fade from writing further colours to the view.
            colorAnimator.cancel()

            // The start colour is the last one written by updateViewColor, or the default colour
            // if no frame has run yet.
            val currentColor = view.getTag(R.id.animator) as Int?
                ?: ContextCompat.getColor(view.context, R.color.tag_color_default)
            val nextColor = if (animateTagColor) R.color.tag_color_selected else R.color.tag_color_default
            // For example, turning selection on fades from the default colour, or from a colour
            // mid-fade, to the selected colour over 100 ms with ARGB interpolation.
            val colorArray = intArrayOf(currentColor, ContextCompat.getColor(view.context, nextColor))

            colorAnimator = ValueAnimator().apply {
                setIntValues(*colorArray)
                setEvaluator(ArgbEvaluator())
                addUpdateListener { animator -> view.updateViewColor(animator) }
                duration = 100
                start()
            }
            // The new animator replaces the old one in the tag so that the next bind can cancel
            // it.
            view.setTag(tagKey, colorAnimator)
        }
    }

    private fun View.updateViewColor(animator: ValueAnimator) {
        val updateAnimatedValue = animator.animatedValue as Int
        // Only an ImageView tint and a TextView text colour change; every view still records the
        // colour in its tag.
        when (this) {
            is ImageView -> this.setColorFilter(updateAnimatedValue)
            is TextView -> this.setTextColor(updateAnimatedValue)
            else -> {}
        }
        setTag(R.id.animator, updateAnimatedValue)
    }


    @JvmStatic
    @BindingAdapter(
        value = ["swipeProgress", "trayEnabled"],
        requireAll = false,
    )
    fun bindMotionProgress(
        motionLayout: MotionLayout,
        swipeProgress: Float?,
        isTrayEnabled: Boolean?
    ) = with(isTrayEnabled == false) {
        // This acts only when the tray is explicitly disabled, since null counts as enabled, and
        // then progress follows the swipe along the start to removedClick transition. That
        // transition is selected and reset to 0 only when another one is active, so repeated binds
        // just move progress.
        if (this && swipeProgress != null) {
            if (motionLayout.startState != R.id.start || motionLayout.endState != R.id.removedClick) {
                motionLayout.clearTransitionTag()
                motionLayout.setTransition(R.id.start, R.id.removedClick)
                motionLayout.progress = 0.0F
            }
            motionLayout.progress = swipeProgress
        }
    }
}
