/*
 * Builds a frame that shows a small label tab on top of a bordered content card, both inflated
 * from one layout and styled from XML attributes. The constructor reads the attributes once,
 * stores them in fields and paints the tab and the card. Each setter later changes one property
 * and repaints the matching views through findViewById. Children added to this view are routed
 * into the inner content card by addView. Label visibility drives both the card's stroke and its
 * corner shape, so the two must be updated together whenever visibility changes.
 */
package com.lorrania.foundation.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.android.material.textview.MaterialTextView
import dimensions.dpToPx
import resources.ColorIds
import app.resources.Id
import app.resources.LayoutIds
import app.resources.Styleables
import java.util.Locale

class LabelCardView @JvmOverloads constructor(
    context: Context ,
    attrs : AttributeSet? = null ,
    defStyle : Int = 0
) :
    FrameLayout (context , attrs , defStyle) {
    /**
     * Readable inside the module but changed only through setLabelColor; the same list fills the
     * tab and strokes the content card.
     */
    internal var labelColor : ColorStateList
        private set
    /**
     * Null when the attribute is absent; setLabelText replaces it together with the text view.
     */
    internal var labelText : String?
        private set
    /**
     * Holds a View visibility constant, where 0 is View.VISIBLE. This is also the default when the
     * attribute is missing, so the label shows unless the XML hides it.
     */
    internal var labelVisibility : Int = 0
        private set
    private var labelTextColor : Int = -1
    private var labelMinWidth : Int
    private var contentPadding : Int
    /**
     * Converted once, on first use in init; 6dp is the radius of every rounded corner on both
     * cards.
     */
    private val borderRadius : Float by lazy {
        dpToPx (6f).toFloat ()
    }
    /**
     * Stroke width of the content card while the label is visible: 1dp, converted to whole pixels.
     */
    private val borderWidth : Int by lazy {
        dpToPx (1f).toInt ()
    }

    init {

        // Inflation must come first so the findViewById calls below can find the tab, its text and
        // the content card.
        inflate (context , LayoutIds.labelCardView , this)
        val attributes : TypedArray =
            context.obtainStyledAttributes (attrs , Styleables.LabelCardView)
        // Falls back to the shared default color list when the attribute is unset.
        labelColor =
            attributes.getColorStateList (Styleables.LabelCardView_labelColor)
                ?: ContextCompat.getColorStateList (context , ColorIds.defaultColor) as ColorStateList
        labelTextColor = attributes.getColor (
            Styleables.LabelCardView_labelTextColor ,
            ContextCompat.getColor (context , ColorIds.defaultColor)
        )
        labelMinWidth = attributes.getDimensionPixelSize (Styleables.LabelCardView_labelMinWidth , 0)
        contentPadding = attributes.getDimensionPixelSize (Styleables.LabelCardView_contentPadding , 0)
        labelText = attributes.getString (Styleables.LabelCardView_labelText)
        labelVisibility = attributes.getInt (
            Styleables.LabelCardView_labelVisibility ,
            labelVisibility
        )
        // Every value has already been copied out above, so the array can be released before any
        // view is styled.
        attributes.recycle()

        // Label styling is applied whether or not the label starts visible. Its bottom corners are
        // square so it meets the content card below.
        findViewById<MaterialCardView>(Id.labelCard).apply {
            visibility = labelVisibility
            setCardBackgroundColor(labelColor)
            minimumWidth = labelMinWidth
            shapeAppearanceModel = ShapeAppearanceModel.builder ()
                .setTopLeftCorner (CornerFamily.ROUNDED , borderRadius)
                .setTopRightCorner (CornerFamily.ROUNDED , borderRadius)
                .setBottomRightCorner (CornerFamily.ROUNDED , 0f)
                .setBottomLeftCorner (CornerFamily.ROUNDED , 0f)
                .build ()
        }
        findViewById<MaterialTextView>(Id.labelTextView).apply {
            setTextColor(labelTextColor)
            text = labelText
        }

        // Direction comes from the default locale at construction, not from this view's layout
        // direction. The content card's top corner on the start side stays square (top-left in
        // LTR, top-right in RTL) to meet a shown label, and the other corners are rounded.
        val isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
        findViewById<MaterialCardView> (Id.cardView).apply {
            // Example: labelVisibility 0 gives a 1dp stroke in the label color. A value of 4 or 8
            // (invisible or gone) gives no stroke, and both top corners below become rounded,
            // leaving a plain card with four 6dp corners.
            strokeWidth = if(labelVisibility == 0) borderWidth else 0
            setStrokeColor(labelColor)
            shapeAppearanceModel = ShapeAppearanceModel.builder ()
                .setTopLeftCorner (CornerFamily.ROUNDED , if(isRtl || labelVisibility != 0) borderRadius else 0f)
                .setTopRightCorner (CornerFamily.ROUNDED , if(isRtl && labelVisibility == 0) 0f else borderRadius)
                .setBottomRightCorner (CornerFamily.ROUNDED , borderRadius)
                .setBottomLeftCorner (CornerFamily.ROUNDED , borderRadius)
                        .build ()
            // The same padding is used on all four sides.
            setContentPadding (contentPadding, contentPadding, contentPadding, contentPadding)
        }
    }


    // Children go into the inner card once it has been inflated.
    override fun addView(child : View? , index : Int , params : ViewGroup.LayoutParams?) {
        // While inflate runs in init, the inner card cannot be found yet, so the inflated layout
        // attaches to this frame itself. Views added after that, including children declared in
        // XML, go into the content card.
        findViewById<ViewGroup> (Id.cardView)?.addView (child , index , params) ?: run {
            super.addView (child , index , params)
        }
    }

    /**
     * Wraps a single color int as a list with no state variants. It recolors both the tab
     * background and the card stroke so the two stay matched.
     */
    fun setLabelColor(color : Int) {
        this.labelColor = ColorStateList.valueOf (color)
        findViewById<MaterialCardView>(Id.labelCard).setCardBackgroundColor(this.labelColor)
        findViewById<MaterialCardView>(Id.cardView).setStrokeColor(this.labelColor)
    }

    /**
     * Updates the stored text and the visible text view together.
     */
    fun setLabelText(text : String) {
        this.labelText = text
        findViewById<MaterialTextView> (Id.labelTextView).text = text
    }

    /**
     * Repeats the rules from init: the tab takes the new visibility, the content card's corner
     * shape is rebuilt, and the stroke is set from the stored value.
     */
    fun setLabelVisibility(labelVisibility : Int) {
        this.labelVisibility = labelVisibility
        findViewById<MaterialCardView>(Id.labelCard).apply {
            visibility = this@LabelCardView.labelVisibility
        }
        // Label not visible: all four corners of the content card are rounded at borderRadius.
        if(labelVisibility != 0) findViewById<MaterialCardView>(Id.cardView).setShapeAppearanceModel (
            ShapeAppearanceModel.builder ()
                .setTopLeftCorner (CornerFamily.ROUNDED , borderRadius)
                .setTopRightCorner (CornerFamily.ROUNDED , borderRadius)
                .setBottomRightCorner (CornerFamily.ROUNDED , borderRadius)
                .setBottomLeftCorner (CornerFamily.ROUNDED , borderRadius)
                .build ()
        ) else {
            // Label visible: as in init, direction is read from the default locale at this moment.
            // In LTR this gives top-left 0f and top-right 6dp; in RTL the two are swapped.
            val isRtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
            findViewById<MaterialCardView>(Id.cardView).setShapeAppearanceModel (
                ShapeAppearanceModel.builder ()
                    .setTopLeftCorner (CornerFamily.ROUNDED , if(isRtl) borderRadius else 0f)
                    .setTopRightCorner (CornerFamily.ROUNDED , if(isRtl) 0f else borderRadius)
                    .setBottomRightCorner (CornerFamily.ROUNDED , borderRadius)
                    .setBottomLeftCorner (CornerFamily.ROUNDED , borderRadius)
                    .build ()
            )
        }
        // Stroke follows the same rule as in init: borderWidth only while the label is visible.
        findViewById<MaterialCardView> (Id.cardView).strokeWidth = if(this@LabelCardView.labelVisibility == 0) borderWidth else 0
    }
}
