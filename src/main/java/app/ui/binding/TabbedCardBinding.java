/*
 * Abstract binding for a card holding an icon, a title, a subtitle and a TabLayout. It has no
 * model variable or inflate helper, so only the view references are exposed.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;

public abstract class TabbedCardBinding extends ViewDataBinding {
    public final CardView cardContainer;
    public final ImageView iconImage;
    public final TabLayout tabLayout;
    public final TextView subtitleText;
    public final TextView titleText;

    /**
     * Views are stored by parameter position. The CardView is the fourth argument and the
     * TabLayout is the last.
     */
    protected TabbedCardBinding(Object obj, View view, int i, ImageView imageView, TextView textView, TextView textView2, CardView cardView, TabLayout tabLayout2) {
        super(obj, view, i);
        this.iconImage = imageView;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.cardContainer = cardView;
        this.tabLayout = tabLayout2;
    }
}
