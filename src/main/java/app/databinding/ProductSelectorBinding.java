/*
 * Holds the views of the fragment_product_selector layout: a root and an inner container, a close
 * icon, title and subtitle texts, and a product RecyclerView. Three getters return some of these
 * views under the names of their ids. The inflate overloads create the layout and cast the
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.vodafone.myVodafoneBusiness.R;

public abstract class ProductSelectorBinding extends ViewDataBinding {
    public final AppCompatImageView iconView;
    public final RecyclerView productList;
    public final ConstraintLayout root;
    public final ConstraintLayout selectorContainer;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;

    /**
     * The first ConstraintLayout is root and the second is selectorContainer.
     * getProductSelectorBody and getProductSelectorContainer return these two, so the argument
     * order decides which view each getter gives. titleText must also come before subtitleText.
     */
    protected ProductSelectorBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout constraintLayout, AppCompatImageView iconView, ConstraintLayout selectorContainer, AppCompatTextView titleText, AppCompatTextView subtitleText, RecyclerView productList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = constraintLayout;
        this.iconView = iconView;
        this.selectorContainer = selectorContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.productList = productList;
    }

    /** The views under the names of their ids, as the product selector screen reads them. */
    public ConstraintLayout getProductSelectorContainer() {
        return selectorContainer;
    }

    public ConstraintLayout getProductSelectorBody() {
        return root;
    }

    /**
     * Returns iconView, the only image view in this binding.
     */
    public AppCompatImageView getProductSelectorClose() {
        return iconView;
    }

    /**
     * Passes a null binding component to the full overload.
     */
    public static ProductSelectorBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attach) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, container, attach, null);
    }

    public static ProductSelectorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach, Object component) {
        // The cast depends on inflateInternal returning the binding built for
        // fragment_product_selector.
        return (ProductSelectorBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_product_selector, parent, attach, component);
    }
}
