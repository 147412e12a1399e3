/*
 * Data binding adapters that apply nullable image, background, visibility, animation and tab
 * listener values to views, plus a builder for chip groups. bindChipGroup inflates one chip per
 * title and keeps a single list of checked titles, shared by every chip listener from that call.
 * The private helpers update that list, uncheck other chips and report the list through onChanged.
 * Unchecking chips from code fires their own listeners again, so the helpers run re-entrantly.
 * When the list becomes empty, the first chip is checked again.
 */
package app.widgets

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import androidx.annotation.LayoutRes
import androidx.core.view.get
import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout

object BindingAdapters {

    @JvmStatic
    fun bindImageResourceName(imageView: ImageView, name: String?) {
        name?.let {
            val context = imageView.context
            // getIdentifier returns 0 when no drawable has that name; a null name leaves the image
            // as it is.
            val resId = context.resources.getIdentifier(it, "drawable", context.packageName)
            imageView.setImageResource(resId)
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["bindBackgroundResource"])
    fun bindBackgroundResource(view: ViewGroup, resId: Int?) {
        // A null id leaves the current background unchanged, and bindImageResource below follows
        // the same rule.
        resId?.let { view.setBackgroundResource(it) }
    }

    @JvmStatic
    @BindingAdapter(value = ["bindImageResource"])
    fun bindImageResource(imageView: ImageView, resId: Int?) {
        resId?.let { imageView.setImageResource(it) }
    }

    @JvmStatic
    @BindingAdapter(value = ["bindVisibility"])
    fun bindVisibility(view: View, visible: Boolean) {
        // false maps to GONE rather than INVISIBLE, so the view also gives up its layout space.
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun bindChipGroup(
        chipsPrograms: ChipGroup,
        list: List<String>?,
        onChanged: ((List<String>) -> Unit)?,
        selected: String?,
        @LayoutRes layoutRes: Int,
    ) {
        // A null list keeps the existing chips; any other list, even an empty one, replaces all of
        // them.
        if (list == null) return

        chipsPrograms.removeAllViews()
        // Shared by every listener created in this call. It starts empty even when a chip is
        // preselected, because that chip is checked before its listener is attached.
        val checkedItems = mutableListOf<String>()

        list.forEach {
            val layoutInflater = LayoutInflater.from(chipsPrograms.context)
            val mChip: Chip = layoutInflater.inflate(layoutRes, chipsPrograms, false) as Chip
            mChip.apply {
                text = it
                if (text == selected) {
                    isChecked = true
                }
                // Multi-select groups go through handleSingleSelection and single-select groups
                // through handleExclusiveSelection; unchecking a chip in either mode just drops
                // its title.
                setOnCheckedChangeListener { compoundButton, isChecked ->
                    if (!chipsPrograms.isSingleSelection) {
                        if (isChecked) {
                            handleSingleSelection(
                                checkedItems,
                                compoundButton,
                                selected,
                                chipsPrograms,
                                onChanged
                            )
                        } else {
                            removeCheckedItem(checkedItems, compoundButton, onChanged)
                        }
                    } else {
                        if (isChecked) {
                            handleExclusiveSelection(
                                checkedItems,
                                compoundButton,
                                chipsPrograms,
                                mChip,
                                onChanged
                            )
                        } else {
                            removeCheckedItem(checkedItems, compoundButton, onChanged)
                        }
                    }

                    // Keep atleast 1 chip checked
                    if (checkedItems.isEmpty()) {
                        // Rechecking an unchecked first chip fires its listener synchronously,
                        // which adds its title before selectFirstChip reports the list again.
                        selectFirstChip(chipsPrograms, onChanged, checkedItems)
                    }
                }
            }
            chipsPrograms.addView(mChip)
        }
    }

    // Remove the checked button from the list
    private fun removeCheckedItem(
        checkedItems: MutableList<String>,
        buttonView: CompoundButton,
        onChanged: ((List<String>) -> Unit)?
    ) {
        checkedItems.remove(buttonView.text.toString())
        onChanged?.invoke(checkedItems)
    }

    // Select the first button in the list
    private fun selectFirstChip(
        chipsPrograms: ChipGroup,
        onChanged: ((List<String>) -> Unit)?,
        checkedItems: MutableList<String>
    ) {
        (chipsPrograms[0] as Chip).isChecked = true
        onChanged?.invoke(checkedItems)
    }

    private fun handleExclusiveSelection(
        checkedItems: MutableList<String>,
        buttonView: CompoundButton,
        chipsPrograms: ChipGroup,
        mChip: Chip,
        onChanged: ((List<String>) -> Unit)?
    ) {
        // Clearing first leaves only this title. The unchecks below re-enter removeCheckedItem,
        // which finds nothing to remove but still calls onChanged.
        checkedItems.clear()
        checkedItems.add(buttonView.text.toString())
        for (i in 0 until chipsPrograms.childCount) {
            // Chips are compared by text, so a chip sharing this chip's title stays checked.
            if ((chipsPrograms[i] as Chip).text != mChip.text) {
                (chipsPrograms[i] as Chip).isChecked = false
            }
        }
        onChanged?.invoke(checkedItems)
    }

    private fun handleSingleSelection(
        checkedItems: MutableList<String>,
        buttonView: CompoundButton,
        selected: String?,
        chipsPrograms: ChipGroup,
        onChanged: ((List<String>) -> Unit)?
    ) {
        // Index 0 is treated as the selected chip's position. Example with chips [All, A, B] and
        // selected All: checking A adds A, then unchecks All and drops it, giving [A]. Checking
        // All afterwards unchecks A and B through their listeners, leaving [All].
        checkedItems.add(buttonView.text.toString())
        checkedItems.distinct().toMutableList()
        if (buttonView.text.toString() == selected) {
            for (i in 1 until chipsPrograms.childCount) {
                (chipsPrograms[i] as Chip).isChecked = false
            }
        } else {
            (chipsPrograms[0] as Chip).isChecked = false
            checkedItems.remove((chipsPrograms[0] as Chip).text.toString())
        }
        onChanged?.invoke(checkedItems)
    }

    @JvmStatic
    @BindingAdapter(value = ["lottieAnim"])
    fun bindLottieAnimation(lottieAnimationView: LottieAnimationView, animRes: Int?) {
        // A null animRes cancels the animation and none is loaded.
        if (animRes == null) lottieAnimationView.cancelAnimation()
        else lottieAnimationView.apply {
            setAnimation(animRes)
            playAnimation()
        }
    }

    @JvmStatic
    @BindingAdapter(value = ["onTabSelectedListener"])
    fun addTabSelectionListener(tabLayout: TabLayout, listener: TabLayout.OnTabSelectedListener) {
        // This adds rather than replaces, so each rebinding registers one more listener.
        tabLayout.addOnTabSelectedListener(listener)
    }
}
