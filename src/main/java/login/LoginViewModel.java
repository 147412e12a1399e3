/*
 * Holds the login screen's form state as LiveData: username, password, remember-me, focus flags,
 * hints and error text, all changed by the view's focus, text and click callbacks. canSubmit
 * recomputes from both fields whenever either changes, and login() puts the trimmed credentials on
 * the login event once neither is blank. The model observes the AccessModel and FingerprintModel
 * singletons from construction until onCleared. It reloads saved or challenge credentials when an
 * access-type change arrives or the password field's focus changes. A login error either resets
 * the form or, for the account-blocked code, opens the change-password view.
 */
package login;

import android.app.Application;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import analytics.AnalyticsTracker;

import app.action.ButtonDialogAction;
import app.di.AppServiceLocator;
import app.extensions.BooleanKt;
import app.extensions.ViewModelKt;
import app.model.AccessModel;
import app.model.ErrorEvent;
import app.model.FingerprintModel;
import utils.UrlUtils;
import app.util.pool.Credentials;

import dm.BrivaNorState;
import dm.EventBus;

import kotlin.Triple;
import kotlin.Unit;

import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.data.api.entity.Button;
import it.vodafone.myVodafoneBusiness.utils.view.VodafoneDialog;

import kotlin.text.StringsKt;

import java.util.Objects;
import java.util.Observable;
import java.util.Observer;

import config.AppConfig;

public final class LoginViewModel extends AndroidViewModel implements Observer {

    private final MutableLiveData<Boolean> rememberMe = new MutableLiveData<>();
    private final MediatorLiveData<Boolean> canSubmit = new MediatorLiveData<>();
    private final MutableLiveData<Boolean> errorVisible;
    private final MutableLiveData<Boolean> usernameFocused;
    private final MutableLiveData<Boolean> passwordFocused;
    private final MutableLiveData<Boolean> passwordHintVisible;
    private final MutableLiveData<Boolean> showRememberMeHint;
    private final MutableLiveData<String> usernameHint;
    private final MutableLiveData<String> errorMessage;
    private final MutableLiveData<String> username;
    private final MutableLiveData<String> password;
    private final BrivaNorState navigationEvent;
    /**
     * Whether the password held text when last sampled (focus change, reset or error). While true,
     * the next edit in onPasswordTextChanged keeps only the text from the edit's start instead of
     * the whole field.
     */
    private boolean passwordNotEmpty;
    private final MutableLiveData<Boolean> confirmEnabled;
    private final MutableLiveData<Boolean> passwordSaveDialog;
    private final MutableLiveData<Boolean> rememberMeAllowed;
    /**
     * Cleared by onLoginError so the following setRememberMe(false) skips the confirmation dialog;
     * setRememberMe sets it back to true on every call.
     */
    private boolean shouldShowRememberDialog;

    public LoginViewModel(Application application) {
        super(application);

        errorVisible = new MutableLiveData<>(false);
        usernameFocused = new MutableLiveData<>();
        passwordFocused = new MutableLiveData<>();
        passwordHintVisible = new MutableLiveData<>();
        usernameHint = new MutableLiveData<>(ViewModelKt.getStringRes(this, R.string.login_hint_username));
        errorMessage = new MutableLiveData<>();
        username = new MutableLiveData<>();
        password = new MutableLiveData<>();
        navigationEvent = new BrivaNorState();
        showRememberMeHint = new MutableLiveData<>(false);
        confirmEnabled = new MutableLiveData<>(true);
        passwordSaveDialog = new MutableLiveData<>(false);
        rememberMeAllowed = new MutableLiveData<>(true);
        shouldShowRememberDialog = true;

        // Both singletons hold this instance until onCleared removes it; update acts only on
        // AccessModel notifications.
        AccessModel.getInstance().addObserver(this);
        FingerprintModel.getInstance().addObserver(this);

        // Each source reads the other field's current value, so a change to either recomputes the
        // flag. For example, username "a" with password "" gives false, and two non-empty values
        // give true. Whitespace counts as content here, unlike in login()'s blank check.
        // MediatorLiveData follows its sources only while it has an active observer.
        canSubmit.addSource(password, new FunctionObserver<>(password -> {
            String username = this.username.getValue();
            canSubmit.setValue(username != null && !username.isEmpty() && password != null && !password.isEmpty());
            return Unit.INSTANCE;
        }));

        canSubmit.addSource(username, new FunctionObserver<>(username -> {
            String password = this.password.getValue();
            canSubmit.setValue(password != null && !password.isEmpty() && username != null && !username.isEmpty());
            return Unit.INSTANCE;
        }));

        // Remember-me starts checked only for access types 1 and 2; any other type starts it
        // unchecked.
        rememberMe.setValue(AccessModel.getInstance().getAccessType() == 1
                || AccessModel.getInstance().getAccessType() == 2);
        rememberMeAllowed.setValue(AccessModel.getInstance().ensureAccessType());

    }

    /**
     * Popup type 1 leaves the fields alone and only unchecks remember-me. A pending challenge
     * fills them from the challenge id and code, reading null as empty. Otherwise the stored
     * msisdn and account id are used only when credentials are stored and the fingerprint model
     * allows showing them; if not, both fields are emptied.
     */
    private void loadSavedCredentials() {
        AccessModel accessModel = AccessModel.getInstance();

        if (accessModel.getPopupType() == 1) {
            rememberMe.setValue(false);
        } else if (accessModel.isPendingChallenge()) {
            String id = accessModel.getChallengeId() == null ? "" : accessModel.getChallengeId();
            String code = (accessModel.getChallengeCode() == null ? "" : accessModel.getChallengeCode());

            rememberMe.setValue(accessModel.isRememberMe());
            username.setValue(id);
            password.setValue(code);

            // Clearing the challenge makes a later call take one of the other branches instead of
            // refilling it.
            accessModel.clearChallenge();
        } else {
            boolean prefillCredentials = AccessModel.getInstance().hasStoredCredentials()
                    && FingerprintModel.getInstance().isShowCredentials();

            username.setValue(prefillCredentials ? AccessModel.getInstance().getMsisdn() : "");
            password.setValue(prefillCredentials ? AccessModel.getInstance().getAccountId() : "");
        }

        // The focus flags mirror whether each field now holds text, so a prefilled field is shown
        // like a focused one.
        usernameFocused.setValue(!(username.getValue() == null || username.getValue().isEmpty()));
        passwordFocused.setValue(!(password.getValue() == null || password.getValue().isEmpty()));
    }

    public MutableLiveData<Boolean> getPasswordSaveDialog() {
        return passwordSaveDialog;
    }

    public MutableLiveData<Boolean> getConfirmEnabled() {
        return confirmEnabled;
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public BrivaNorState getNavigationEvent() {
        return navigationEvent;
    }

    public MutableLiveData<String> getPassword() {
        return password;
    }

    public MutableLiveData<Boolean> getShowRememberMeHint() {
        return showRememberMeHint;
    }

    public MutableLiveData<Boolean> getRememberMeAllowed() {
        return rememberMeAllowed;
    }

    public MutableLiveData<Boolean> getRememberMe() {
        return rememberMe;
    }

    public MutableLiveData<String> getUsername() {
        return username;
    }

    public MutableLiveData<String> getUsernameHint() {
        return usernameHint;
    }

    /**
     * Samples passwordNotEmpty before loadSavedCredentials can overwrite the fields. Focusing sets
     * the save-dialog flag and confirmEnabled to false. Leaving the field sets the dialog flag to
     * true and does not change confirmEnabled.
     */
    public void onPasswordFieldFocus(boolean hasFocus) {
        this.passwordNotEmpty = password.getValue() != null && !password.getValue().isEmpty();
        loadSavedCredentials();

        if (hasFocus) {
            passwordSaveDialog.setValue(false);
            confirmEnabled.setValue(false);
        } else {
            passwordSaveDialog.setValue(true);
        }
    }

    public MutableLiveData<Boolean> getPasswordHintVisible() {
        return passwordHintVisible;
    }

    /** The login form, shown while this screen is. */
    private final MutableLiveData<Boolean> formVisible = new MutableLiveData<>(true);
    /** The password rules' panel, opened and closed by the info icon. */
    private final MutableLiveData<Boolean> passwordInformationVisible = new MutableLiveData<>(false);

    public MutableLiveData<Boolean> getFormVisible() {
        return formVisible;
    }

    public MutableLiveData<Boolean> getPasswordInformationVisible() {
        return passwordInformationVisible;
    }

    /** The info icon shows with the password hint. */
    public MutableLiveData<Boolean> getPasswordVisible() {
        return passwordHintVisible;
    }

    /**
     * A null value counts as closed, so the first click opens the panel.
     */
    public void onInfoIconClicked() {
        passwordInformationVisible.setValue(!Boolean.TRUE.equals(passwordInformationVisible.getValue()));
    }

    /**
     * The same values under the names the login layout's binding reads: the show-password check
     * box, the remember-me switch and whether it is hidden, the password toggle's visibility, the
     * login button and the field hint.
     */
    public MutableLiveData<Boolean> getRemember() {
        return showRememberMeHint;
    }

    public MutableLiveData<Boolean> getRememberVisible() {
        return rememberMe;
    }

    public MutableLiveData<Boolean> getRememberEnabled() {
        return rememberMeAllowed;
    }

    public MutableLiveData<Boolean> getShouldDisplayUsernameInformation() {
        return passwordHintVisible;
    }

    public MediatorLiveData<Boolean> getButtonEnabled() {
        return canSubmit;
    }

    /** The password field's label, shown like the username's while focused or filled. */
    public MutableLiveData<Boolean> getLabelUsernameFooterVisibility() {
        return passwordFocused;
    }

    public MutableLiveData<String> getPasswordFooter() {
        return usernameHint;
    }

    public MediatorLiveData<Boolean> getCanSubmit() {
        return canSubmit;
    }

    public MutableLiveData<Boolean> getErrorVisible() {
        return errorVisible;
    }

    public MutableLiveData<Boolean> getPasswordFocused() {
        return passwordFocused;
    }

    public MutableLiveData<Boolean> getUsernameFocused() {
        return usernameFocused;
    }

    public void clearNavigation() {
        EventBus.getNavigationState().clear();
    }

    /**
     * The register URL from AppConfig is converted to a Uri before it goes to the deep-link event.
     */
    public void onCreateAccountClicked() {
        EventBus.getDeepLinkEvent().m(UrlUtils.toUri(AppConfig.Endpoints.getRegisterUrl()));
        AnalyticsTracker.trackRequestPassword();
    }

    /**
     * Acts only while the field is focused. If passwordNotEmpty is set, the first edit keeps the
     * text from start to the end and clears the flag; for example, text "abcX" with start 3 gives
     * password "X". postValue delivers later on the main thread, so getValue may still return the
     * old password right after this call.
     */
    public void onPasswordTextChanged(CharSequence text, int start, boolean focused) {
        if (focused) {
            if (text.length() > 0) {
                if (passwordNotEmpty) {
                    passwordNotEmpty = false;

                    String password = text.subSequence(start, text.length()).toString();
                    this.password.postValue(password);
                    passwordHintVisible.postValue(password.length() > 0);
                } else {
                    passwordHintVisible.postValue(true);
                }
            } else {
                passwordHintVisible.postValue(false);
            }
        }
    }

    /**
     * passwordFocused ends true when the field is focused or still holds text. The hint shows only
     * when the field is focused, the password is non-empty and passwordNotEmpty is false. For
     * example, refocusing a field left with "abc" finds passwordNotEmpty true, so the hint stays
     * hidden until onPasswordTextChanged clears the flag.
     */
    public void onPasswordFocusChanged(boolean hasFocus) {
        boolean newFocus = hasFocus;
        if (!newFocus) {
            newFocus = !hasFocus && !(password.getValue() == null || password.getValue().isEmpty());
            passwordFocused.setValue(newFocus);
        } else {
            passwordFocused.setValue(true);
        }

        // Losing focus resamples passwordNotEmpty and hides the remember-me hint; Objects.equals
        // reads a null hint value as not shown.
        if (!hasFocus) {
            passwordNotEmpty = password.getValue() != null && !password.getValue().isEmpty();

            if (Objects.equals(showRememberMeHint.getValue(), true)) {
                showRememberMeHint.setValue(false);
            }
        }

        passwordHintVisible.setValue(password.getValue() != null && !password.getValue().isEmpty() && !passwordNotEmpty && hasFocus);
    }

    public void onForgotPasswordClicked() {
        EventBus.getDeepLinkEvent().m(UrlUtils.toUri(AppConfig.Endpoints.getForgotPasswordUrl()));
        AnalyticsTracker.trackUnlockProfile();
    }

    /**
     * The unfocused hint is used only when the field is blurred and empty; focus or any typed text
     * gives the focused hint. For example, blurring with "abc" keeps the focused hint and leaves
     * usernameFocused true.
     */
    public void onUsernameFocusChanged(boolean hasFocus) {
        usernameHint.setValue(!hasFocus && (username.getValue() == null || username.getValue().isEmpty()) ?
                ViewModelKt.getStringRes(this, R.string.login_username_field_unfocused_hint) :
                ViewModelKt.getStringRes(this, R.string.login_username_field_focused_hint));

        usernameFocused.setValue(hasFocus || (username.getValue() != null && !username.getValue().isEmpty()));
    }

    /**
     * Restores the focused username hint when a username is present, because onLoginError sets the
     * generic hint. It then resamples passwordNotEmpty and hides the error.
     */
    public void resetErrorState() {
        if (username.getValue() != null && !username.getValue().isEmpty()) {
            usernameHint.setValue(ViewModelKt.getStringRes(this, R.string.login_username_field_focused_hint));
        }

        passwordNotEmpty = password.getValue() != null && !password.getValue().isEmpty();
        errorVisible.setValue(false);
    }

    public void fillCredentials(Credentials credentials) {
        // The pair's first value is the username and its second the password.
        username.setValue((String) credentials.socketFactory);
        password.setValue((String) credentials.trustManager);
    }

    @Override
    protected void onCleared() {
        // Removing this instance from both singletons stops their notifications from reaching a
        // cleared model and lets the model be collected.
        AccessModel.getInstance().deleteObserver(this);
        FingerprintModel.getInstance().deleteObserver(this);
    }

    /**
     * Only an AccessModel notification whose Bundle has CHANGED_ACCESS_TYPE set to true reloads
     * credentials; any other payload is ignored.
     */
    @Override
    public void update(Observable observable, Object o) {
        if (observable instanceof AccessModel && o instanceof Bundle) {
            Bundle bundle = (Bundle) o;
            if (bundle.containsKey("CHANGED_ACCESS_TYPE")
                    && bundle.getBoolean("CHANGED_ACCESS_TYPE")) {
                loadSavedCredentials();
            }
        }
    }

    /**
     * Does nothing while the popup type is 1. A null or blank field only records the no-value page
     * message and sends nothing. Otherwise an unchecked remember-me, with null read as checked by
     * orDefault, first sets access type 0. The login event then gets the trimmed username, the
     * trimmed password and the remember-me value; requireNonNull throws if that value is null,
     * though the constructor always sets it.
     */
    public void login() {
        if (AccessModel.getInstance().getPopupType() != 1) {
            if (username.getValue() == null || StringsKt.isBlank(username.getValue())
                    || password.getValue() == null || StringsKt.isBlank(password.getValue())) {
                AnalyticsTracker.trackPageMessage(AppServiceLocator.AppContextProvider.get().getContext().getString(R.string.login_no_value_inserted));
            } else {
                if (!BooleanKt.orDefault(rememberMe.getValue(), true)) {
                    AccessModel.getInstance().applyAccessType(0, false);
                }

                EventBus.getLoginEvent().p(new Triple<>(
                        StringsKt.trim(username.getValue()).toString(),
                        StringsKt.trim(password.getValue()).toString(),
                        Objects.requireNonNull(rememberMe.getValue())
                ));

                // The navigation event is sent with no payload straight after the login event,
                // before any result comes back.
                navigationEvent.sendEvent(null);
                AnalyticsTracker.trackLogIn();
                errorVisible.setValue(false);
            }
        }
    }

    public void onLoginError(ErrorEvent errorEvent) {
        final String AUTHENTICATION_FAILED_ACCOUNT_BLOCKED = "WEB-5";

        // Loading is switched off first, so it is off even for an error with an empty code or
        // description, which returns without touching the form.
        EventBus.getLoadingState().p(false);

        if (TextUtils.isEmpty(errorEvent.getCode()) || TextUtils.isEmpty(errorEvent.getDescription())) {
            return;
        }

        // contains with ignoreCase false is a case-sensitive substring match, so a code such as
        // "WEB-51" also counts as blocked. Any other code resets the whole form: it shows the
        // description, clears both fields and focus flags, unchecks remember-me, restores the
        // generic hint and sets access type 0.
        if (!StringsKt.contains(errorEvent.getCode(), AUTHENTICATION_FAILED_ACCOUNT_BLOCKED, false)) {
            AnalyticsTracker.trackLoginError(errorEvent.getDescription());
            errorVisible.setValue(true);
            errorMessage.setValue(errorEvent.getDescription());
            password.setValue("");
            username.setValue("");
            passwordFocused.setValue(false);
            usernameFocused.setValue(false);
            rememberMe.setValue(false);
            usernameHint.setValue(ViewModelKt.getStringRes(this, R.string.login_hint_username));
            AccessModel.getInstance().applyAccessType(0, false);
        }

        // Resampled on both paths; after a reset it is false because the password was just
        // emptied.
        passwordNotEmpty = password.getValue() != null && !password.getValue().isEmpty();

        // Lets the user uncheck remember-me once after an error without the confirmation dialog.
        shouldShowRememberDialog = false;

        // Blocked accounts go to the change-password view as a forced overlay, and their fields
        // are left as they were.
        if (StringsKt.contains(errorEvent.getCode(), AUTHENTICATION_FAILED_ACCOUNT_BLOCKED, false)) {
            EventBus.getDeepLinkEvent().m(Uri.parse("appnav://view/native/change_password?title=Cambio%20Password&overlayType=forced"));
        }
    }

    public void setRememberMe(boolean isChecked) {
        // The dialog is requested only when unchecking while a stored account id and msisdn both
        // exist and the flag allows it. The value is set to isChecked at once either way. Later,
        // the dialog's first button (positive label) sets it to false and the second sets it back
        // to true.
        if (!isChecked &&
                AccessModel.getInstance().getAccountId() != null && !AccessModel.getInstance().getAccountId().isEmpty() &&
                AccessModel.getInstance().getMsisdn() != null && !AccessModel.getInstance().getMsisdn().isEmpty() &&
                shouldShowRememberDialog) {
            EventBus.getDialogEvent().m(new ButtonDialogAction()
                    .setListener((dialog, position) -> {
                        switch (position) {
                            case 0:
                                rememberMe.setValue(false);
                                break;

                            case 1:
                                rememberMe.setValue(true);
                                break;
                        }
                    })
                    .setButtons(
                            new Button(ViewModelKt.getStringRes(this, R.string.va_dialog_btn_positive)),
                            new Button(ViewModelKt.getStringRes(this, R.string.va_dialog_btn_negative))
                    )
                    .setTitle(ViewModelKt.getStringRes(this, R.string.remember_me_dialog_info_title))
                    .setMessage(ViewModelKt.getStringRes(this, R.string.remember_me_dialog_info_message))
                    .setType(VodafoneDialog.Type.INFO)
            );
        }

        // Resetting the flag here limits the skip after a login error to a single call.
        shouldShowRememberDialog = true;
        rememberMe.setValue(isChecked);
    }
}
