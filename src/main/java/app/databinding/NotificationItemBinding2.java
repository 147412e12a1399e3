/*
 * Abstract base for a notification row binding. It holds public final references to the row's
 * views, plus protected notification and view-model fields for subclasses to set and read.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.notifications.NotificationViewModel;
import it.vodafone.myVodafoneBusiness.data.api.entity.Notification;

public abstract class NotificationItemBinding2 extends ViewDataBinding {
    /**
     * Both start null and are never assigned here; a subclass owns assigning them.
     */
    protected Notification notification;
    protected NotificationViewModel viewModel;
    public final androidx.appcompat.widget.AppCompatImageView leftIcon;
    public final androidx.appcompat.widget.AppCompatImageView rightIcon;
    /**
     * Public so callers can reach the root view directly without findViewById.
     */
    public final ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatImageView actionIcon;
    public final androidx.appcompat.widget.AppCompatImageView badgeIcon;
    public final androidx.appcompat.widget.AppCompatTextView titleText;
    public final androidx.appcompat.widget.AppCompatTextView bodyText;

    /**
     * Each view is stored as given, with no null check. _localFieldCount goes to ViewDataBinding,
     * which sizes its observable-field tracking from it.
     */
    protected NotificationItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView leftIcon
        , androidx.appcompat.widget.AppCompatImageView rightIcon
        , ConstraintLayout rootLayout
        , androidx.appcompat.widget.AppCompatImageView actionIcon
        , androidx.appcompat.widget.AppCompatImageView badgeIcon
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView bodyText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.rootLayout = rootLayout;
        this.actionIcon = actionIcon;
        this.badgeIcon = badgeIcon;
        this.titleText = titleText;
        this.bodyText = bodyText;
    }
}
