/*
 * Forwards each click on a view to QuickActionDialogFragment.onItemClicked, together with the
 * QuickActionItem held in the public action field.
 */
package quickaction;

import android.view.View;

public final class ClickListener implements View.OnClickListener {
    public QuickActionItem action;

    public ClickListener(QuickActionItem action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        QuickActionDialogFragment.onItemClicked(action, view);
    }
}
