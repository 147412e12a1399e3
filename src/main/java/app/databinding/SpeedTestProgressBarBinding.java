/*
 * Abstract base for a speed-test result layout: it holds final references to three result icons,
 * three result type texts and two dividers, all resolved by a subclass and handed in through the
 * constructor. The bound SpeedTestStartViewModel lives in mViewModel, and subclasses implement
 * setViewModel to store it and decide how the views are refreshed.
 */
package app.databinding;

public abstract class SpeedTestProgressBarBinding extends androidx.databinding.ViewDataBinding {

    // views
    public final androidx.appcompat.widget.AppCompatImageView speedTestResultIcon;
    public final androidx.appcompat.widget.AppCompatImageView speedTestResultIcon2;
    public final androidx.appcompat.widget.AppCompatImageView speedTestResultIcon3;
    public final androidx.appcompat.widget.AppCompatTextView speedTestResultType;
    public final androidx.appcompat.widget.AppCompatTextView speedTestResultType2;
    public final android.view.View secondDivider;
    public final android.view.View thirdDivider;
    public final androidx.appcompat.widget.AppCompatTextView speedTestResultType3;
    // variables
    protected it.vodafone.myVodafoneBusiness.ui.fragment.ixnebex.SpeedTestStartViewModel mViewModel;

    /**
     * Views arrive in the parameter order below, not the order of the field declarations, so
     * callers must match this list.
     */
    protected SpeedTestProgressBarBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , androidx.appcompat.widget.AppCompatImageView speedTestResultIcon
        , androidx.appcompat.widget.AppCompatImageView speedTestResultIcon2
        , androidx.appcompat.widget.AppCompatImageView speedTestResultIcon3
        , androidx.appcompat.widget.AppCompatTextView speedTestResultType
        , androidx.appcompat.widget.AppCompatTextView speedTestResultType2
        , android.view.View secondDivider
        , android.view.View thirdDivider
        , androidx.appcompat.widget.AppCompatTextView speedTestResultType3
        ) {
        // localFieldCount tells the base binding how many observable slots to reserve for the
        // subclass.
        super(bindingComponent, root, localFieldCount);
        this.speedTestResultIcon = speedTestResultIcon;
        this.speedTestResultIcon2 = speedTestResultIcon2;
        this.speedTestResultIcon3 = speedTestResultIcon3;
        this.speedTestResultType = speedTestResultType;
        this.speedTestResultType2 = speedTestResultType2;
        this.secondDivider = secondDivider;
        this.thirdDivider = thirdDivider;
        this.speedTestResultType3 = speedTestResultType3;
    }
    /**
     * Declared here so callers can set the model through this type; the subclass decides how it is
     * stored and when views are rebound.
     */
    public abstract void setViewModel(it.vodafone.myVodafoneBusiness.ui.fragment.ixnebex.SpeedTestStartViewModel viewModel);
}
