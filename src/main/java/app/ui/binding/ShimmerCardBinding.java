/*
 * Abstract binding for a card that wraps a shimmer effect container, a placeholder image and a
 * constraint layout. It has no model variable, no setter and no inflate helper.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerCardBinding extends ViewDataBinding {
    public final CardView cardContainer;
    public final ConstraintLayout contentLayout;
    public final ImageView placeholderImage;
    public final ShimmerFrameLayout shimmerContainer;

    /**
     * Arguments are stored by position, so a subclass must pass the card, the image, the shimmer
     * layout and the constraint layout in that order.
     */
    protected ShimmerCardBinding(Object obj, View view, int i, CardView cardView, ImageView imageView, ShimmerFrameLayout shimmerFrameLayout, ConstraintLayout constraintLayout) {
        super(obj, view, i);
        this.cardContainer = cardView;
        this.placeholderImage = imageView;
        this.shimmerContainer = shimmerFrameLayout;
        this.contentLayout = constraintLayout;
    }
}
