/*
 * Subclasses pass the page's views in through the constructor. No setter or inflate method is
 * declared here, so binding the DeviceStatusViewModel and inflating the layout are left to
 * subclasses.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.device3.DeviceStatusViewModel;

/**
 * Views of a scrolling details page with a close button; viewModel is not assigned in this class.
 */
public abstract class DetailsBinding extends ViewDataBinding {

    public final View divider;
    public final NestedScrollView scrollContainer;
    public final TextView offerLabelText;
    public final Button closeButton;
    public final TextView offerText;
    public final ImageView iconImage;
    public final TextView infoText;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView priceText;
    public final TextView codeText;
    public final TextView nameText;
    protected DeviceStatusViewModel viewModel;

    /**
     * All twelve views are required positional arguments, and each of the twelve final fields is
     * assigned exactly once below.
     */
    protected DetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button closeButton
        , TextView nameText
        , TextView priceText
        , TextView codeText
        , ImageView iconImage
        , TextView infoText
        , NestedScrollView scrollContainer
        , TextView descriptionText
        , TextView featuresText
        , View divider
        , TextView footerText
        , TextView legalText
    ) {
        // Four parameters are stored under other field names: descriptionText becomes
        // offerLabelText, featuresText becomes offerText, footerText becomes subtitleText and
        // legalText becomes titleText. Subclasses must pass views in parameter order, not by field
        // name.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.nameText = nameText;
        this.priceText = priceText;
        this.codeText = codeText;
        this.iconImage = iconImage;
        this.infoText = infoText;
        this.scrollContainer = scrollContainer;
        this.offerLabelText = descriptionText;
        this.offerText = featuresText;
        this.divider = divider;
        this.subtitleText = footerText;
        this.titleText = legalText;
    }
}
