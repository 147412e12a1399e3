package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.divider.MaterialDivider;

import it.vodafone.myVodafoneBusiness.R;

/**
 * Concrete binding of item_home_child_my_product, with no variables: it looks the card's views up
 * by id (slot 0 is the root card) and hands them to HomeChildProductBinding in its order.
 */
public class MyProductBinding extends HomeChildProductBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_products_icon_favorite, 1);
        sViewsWithIds.put(R.id.favorite_instructions, 2);
        sViewsWithIds.put(R.id.start_guideline, 3);
        sViewsWithIds.put(R.id.end_guideline, 4);
        sViewsWithIds.put(R.id.dotted, 5);
        sViewsWithIds.put(R.id.left_counter_name, 6);
        sViewsWithIds.put(R.id.left_counter_data, 7);
        sViewsWithIds.put(R.id.pb_left, 8);
        sViewsWithIds.put(R.id.left_counter_expiration, 9);
        sViewsWithIds.put(R.id.right_counter_name, 10);
        sViewsWithIds.put(R.id.right_counter_data, 11);
        sViewsWithIds.put(R.id.detail, 12);
        sViewsWithIds.put(R.id.top_divider, 13);
        sViewsWithIds.put(R.id.bottom_divider, 14);
        sViewsWithIds.put(R.id.badge_icon, 15);
        sViewsWithIds.put(R.id.badge_text, 16);
        sViewsWithIds.put(R.id.subtitle, 17);
        sViewsWithIds.put(R.id.footer, 18);
        sViewsWithIds.put(R.id.my_product_button_handle_counters, 19);
        sViewsWithIds.put(R.id.pb_right, 20);
        sViewsWithIds.put(R.id.loader, 21);
        sViewsWithIds.put(R.id.my_product_activation_place, 22);
        sViewsWithIds.put(R.id.my_product_activation_place_value, 23);
        sViewsWithIds.put(R.id.right_counter_expiration, 24);
    }

    public MyProductBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private MyProductBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (Guideline) bindings[3]
            , (Guideline) bindings[4]
            , (TextView) bindings[5]
            , (AppCompatTextView) bindings[6]
            , (AppCompatTextView) bindings[7]
            , (ProgressBar) bindings[8]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[10]
            , (AppCompatTextView) bindings[11]
            , (TextView) bindings[12]
            , (MaterialDivider) bindings[13]
            , (MaterialDivider) bindings[14]
            , (ImageView) bindings[15]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (CardView) bindings[0]
            , (ImageView) bindings[19]
            , (ProgressBar) bindings[20]
            , (ProgressBar) bindings[21]
            , (TextView) bindings[22]
            , (AppCompatTextView) bindings[23]
            , (AppCompatTextView) bindings[24]);
        this.card.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }
}
