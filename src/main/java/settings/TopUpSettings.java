package settings;

/**
 * The auto top-up's settings, as BaseAutoTopUpViewModel.getTopUpSettings hands them out.
 */
public class TopUpSettings {
}
