package topup;

/** The loading state that topup_loading_state is bound to (its binding's loading model). */
public class LoadingModel {
}
