package subscription2;

/**
 * The top-up recipient (BaseRecipientViewModel.getRecipient, ActionCardBinding's item); its callers only pass it on.
 */
public class ActionModel {
}
