package accounts;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import addon.callbacks.ActionCallback;
import app.accounts.OtherAccountsAdapter;

/** Binding adapter of the switch-account sheet's list of the other accounts (layout_account_switch). */
public final class AccountListBindings {

    private AccountListBindings() {
    }

    /** Lists the accounts, each row's click going to onItemSelected; with no list or callback the list stays as it is. */
    public static void bindAccounts(RecyclerView recyclerView, List accounts, ActionCallback onItemSelected) {
        if (accounts != null && onItemSelected != null) {
            recyclerView.setAdapter(new OtherAccountsAdapter(accounts, onItemSelected));
        }
    }
}
