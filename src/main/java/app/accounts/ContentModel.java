package app.accounts;

/** The account that a row of the switch-account list (item_account_switch_account) is bound to. */
public class ContentModel {
}
