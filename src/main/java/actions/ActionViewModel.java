package actions;

/** The view model that delete_address_error_layout is bound to. */
public class ActionViewModel {
}
