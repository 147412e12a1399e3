/*
 * Abstract binding base for the login hub screen that exposes nine laid-out views, among them two
 * action texts, a logo and a footer, as public final fields set once in the constructor. The view
 * model is kept in mViewModel; subclasses implement setViewModel to store it, and getViewModel
 * returns the last stored instance, null before any call.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import it.vodafone.myVodafoneBusiness.ui.fragment.login.LoginHubViewModel;

public abstract class LoginHubBindingBase extends ViewDataBinding {
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView titleView;
    public final Guideline guidelineStart;
    public final Guideline guidelineEnd;
    public final AppCompatTextView subtitleView;
    public final AppCompatTextView buttonOne;
    public final AppCompatTextView buttonTwo;
    public final AppCompatImageView logoView;
    public final AppCompatTextView footerView;
    // variable values
    protected LoginHubViewModel mViewModel;

    protected LoginHubBindingBase(Object bindingComponent, View root, int localFieldCount
        , ConstraintLayout rootLayout
        , AppCompatTextView titleView
        , Guideline guidelineStart
        , Guideline guidelineEnd
        , AppCompatTextView subtitleView
        , AppCompatTextView buttonOne
        , AppCompatTextView buttonTwo
        , AppCompatImageView logoView
        , AppCompatTextView footerView
        ) {
        // The base class must be built first; localFieldCount is the number of observable slots
        // the concrete subclass will use.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.guidelineStart = guidelineStart;
        this.guidelineEnd = guidelineEnd;
        this.subtitleView = subtitleView;
        this.buttonOne = buttonOne;
        this.buttonTwo = buttonTwo;
        this.logoView = logoView;
        this.footerView = footerView;
    }
    public abstract void setViewModel(LoginHubViewModel ViewModel);

    public LoginHubViewModel getViewModel() {
        return mViewModel;
    }

}
