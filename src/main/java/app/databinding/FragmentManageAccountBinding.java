/*
 * Holds the views of R.layout.fragment_manage_account as public final fields and inflates that
 * layout through the data binding runtime. The protected constructor takes every view as a
 * positional argument and stores each one in one field, so a concrete subclass must pass them in
 * exactly this order. inflate passes null as the component to inflateInternal, which inflates the
 * layout and casts the result. The class declares no binding variables and sets no adapters, so
 * the two RecyclerViews are left for the caller to set up.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

import it.vodafone.myVodafoneBusiness.R;

public abstract class FragmentManageAccountBinding extends ViewDataBinding {
    /**
     * Each view field is final and is assigned exactly once, in the constructor.
     */
    public final MaterialCardView cardAccount;
    public final MaterialCardView cardProfile;
    public final ConstraintLayout layoutDetails;
    public final ConstraintLayout layoutHeader;
    public final LinearLayoutCompat layoutActions;
    public final View dividerTop;
    public final AppCompatTextView textTitle;
    /**
     * This card and the six text views below take materialCardView3 and textView2 to textView7.
     */
    public final MaterialCardView cardBilling;
    public final AppCompatTextView textBillingName;
    public final AppCompatTextView textBillingAddress;
    public final AppCompatTextView textBillingVat;
    public final AppCompatTextView textBillingEmail;
    public final AppCompatTextView textBillingPhone;
    public final AppCompatTextView textBillingSdi;
    /**
     * The payment card and its eight text views take materialCardView4 and textView8 to
     * textView15.
     */
    public final MaterialCardView cardPayment;
    public final AppCompatTextView textPaymentMethod;
    public final AppCompatTextView textPaymentExpiry;
    public final AppCompatTextView textPaymentHolder;
    public final AppCompatTextView textPaymentNumber;
    public final AppCompatTextView textPaymentStatus;
    public final AppCompatTextView textPaymentDate;
    public final AppCompatTextView textPaymentNote;
    public final AppCompatTextView textPaymentFooter;
    /**
     * The notifications card and its seven text views take materialCardView5 and textView16 to
     * textView22.
     */
    public final MaterialCardView cardNotifications;
    public final AppCompatTextView textNotifyTitle;
    public final AppCompatTextView textNotifySubtitle;
    public final AppCompatTextView textNotifyEmail;
    public final AppCompatTextView textNotifySms;
    public final AppCompatTextView textNotifyPush;
    public final AppCompatTextView textNotifyNote;
    public final AppCompatTextView textNotifyAction;
    /**
     * The scroll container, the two footer texts and the footer layout take nestedScrollView,
     * textView23, textView24 and constraintLayout3.
     */
    public final NestedScrollView scrollContent;
    public final AppCompatTextView textFooterOne;
    public final AppCompatTextView textFooterTwo;
    public final ConstraintLayout layoutFooter;
    /**
     * Both lists arrive ready-made, and no adapter or layout manager is set in this class.
     */
    public final RecyclerView recyclerPrimary;
    public final RecyclerView recyclerSecondary;
    /**
     * imageAvatar and imageBadge take imageView and imageView2, and textHeaderOne to
     * textHeaderFour take textView25 to textView28.
     */
    public final AppCompatImageView imageAvatar;
    public final AppCompatImageView imageBadge;
    public final AppCompatTextView textHeaderOne;
    public final AppCompatTextView textHeaderTwo;
    public final AppCompatTextView textHeaderThree;
    public final AppCompatTextView textHeaderFour;
    /**
     * The four divider Views take the last four arguments, view3 to view6, while dividerTop takes
     * view2.
     */
    public final View dividerOne;
    public final View dividerTwo;
    public final View dividerThree;
    public final View dividerFour;

    /**
     * There are fifty positional parameters and many share a type. Swapping two AppCompatTextView
     * or MaterialCardView arguments still compiles but binds the wrong view. i goes to the
     * superclass unchanged as its count of observed local fields.
     */
    protected FragmentManageAccountBinding(Object obj, View view, int i, MaterialCardView materialCardView, MaterialCardView materialCardView2, ConstraintLayout constraintLayout, ConstraintLayout constraintLayout2, LinearLayoutCompat linearLayoutCompat, View view2, AppCompatTextView textView, MaterialCardView materialCardView3, AppCompatTextView textView2, AppCompatTextView textView3, AppCompatTextView textView4, AppCompatTextView textView5, AppCompatTextView textView6, AppCompatTextView textView7, MaterialCardView materialCardView4, AppCompatTextView textView8, AppCompatTextView textView9, AppCompatTextView textView10, AppCompatTextView textView11, AppCompatTextView textView12, AppCompatTextView textView13, AppCompatTextView textView14, AppCompatTextView textView15, MaterialCardView materialCardView5, AppCompatTextView textView16, AppCompatTextView textView17, AppCompatTextView textView18, AppCompatTextView textView19, AppCompatTextView textView20, AppCompatTextView textView21, AppCompatTextView textView22, NestedScrollView nestedScrollView, AppCompatTextView textView23, AppCompatTextView textView24, ConstraintLayout constraintLayout3, RecyclerView recyclerView, RecyclerView recyclerView2, AppCompatImageView imageView, AppCompatImageView imageView2, AppCompatTextView textView25, AppCompatTextView textView26, AppCompatTextView textView27, AppCompatTextView textView28, View view3, View view4, View view5, View view6) {
        super(obj, view, i);
        this.cardAccount = materialCardView;
        this.cardProfile = materialCardView2;
        this.layoutDetails = constraintLayout;
        this.layoutHeader = constraintLayout2;
        this.layoutActions = linearLayoutCompat;
        this.dividerTop = view2;
        this.textTitle = textView;
        this.cardBilling = materialCardView3;
        this.textBillingName = textView2;
        this.textBillingAddress = textView3;
        this.textBillingVat = textView4;
        this.textBillingEmail = textView5;
        this.textBillingPhone = textView6;
        this.textBillingSdi = textView7;
        this.cardPayment = materialCardView4;
        this.textPaymentMethod = textView8;
        this.textPaymentExpiry = textView9;
        this.textPaymentHolder = textView10;
        this.textPaymentNumber = textView11;
        this.textPaymentStatus = textView12;
        this.textPaymentDate = textView13;
        this.textPaymentNote = textView14;
        this.textPaymentFooter = textView15;
        this.cardNotifications = materialCardView5;
        this.textNotifyTitle = textView16;
        this.textNotifySubtitle = textView17;
        this.textNotifyEmail = textView18;
        this.textNotifySms = textView19;
        this.textNotifyPush = textView20;
        this.textNotifyNote = textView21;
        this.textNotifyAction = textView22;
        this.scrollContent = nestedScrollView;
        this.textFooterOne = textView23;
        this.textFooterTwo = textView24;
        this.layoutFooter = constraintLayout3;
        this.recyclerPrimary = recyclerView;
        this.recyclerSecondary = recyclerView2;
        this.imageAvatar = imageView;
        this.imageBadge = imageView2;
        this.textHeaderOne = textView25;
        this.textHeaderTwo = textView26;
        this.textHeaderThree = textView27;
        this.textHeaderFour = textView28;
        this.dividerOne = view3;
        this.dividerTwo = view4;
        this.dividerThree = view5;
        this.dividerFour = view6;
    }

    public static FragmentManageAccountBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The result of getDefaultComponent is not passed on; null goes to inflateInternal as the
        // component.
        DataBindingUtil.getDefaultComponent();
        return inflateInternal(layoutInflater, viewGroup, z, null);
    }

    public static FragmentManageAccountBinding inflateInternal(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // With z true the inflated root is attached to viewGroup. The cast throws
        // ClassCastException if the layout resolves to another binding type.
        return (FragmentManageAccountBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_manage_account, viewGroup, z, obj);
    }
}
