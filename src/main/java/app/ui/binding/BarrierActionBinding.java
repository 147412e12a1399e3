/*
 * Declares an abstract binding base holding a constraint Barrier, an action button, start and end
 * icons and two text views as final fields, plus a bindable BalanceHistoryViewModel whose setter
 * concrete subclasses implement. Instances come only through the protected constructor, which
 * passes component, root and local field count to ViewDataBinding and then stores each view in the
 * order given.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.history.BalanceHistoryViewModel;

public abstract class BarrierActionBinding extends ViewDataBinding {
    @NonNull
    public final Barrier barrier;
    @NonNull
    public final Button buttonAction;
    @NonNull
    public final AppCompatImageView iconStart;
    @NonNull
    public final AppCompatImageView iconEnd;
    @NonNull
    public final TextView textTitle;
    @NonNull
    public final TextView textSubtitle;

    @Bindable
    protected BalanceHistoryViewModel mViewModel;

    protected BarrierActionBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, Button buttonAction, AppCompatImageView iconStart, AppCompatImageView iconEnd, TextView textTitle,
            TextView textSubtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.buttonAction = buttonAction;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.textTitle = textTitle;
        this.textSubtitle = textSubtitle;
    }

    public abstract void setViewModel(@Nullable BalanceHistoryViewModel ViewModel);}
