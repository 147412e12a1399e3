/*
 * Drives the change-password form: the constructor fills hints, helpers and the clickable
 * subtitle, field text arrives through the setters, and submit validates, encrypts and sends the
 * request with this object as listener. Validation walks the rules configured in EndpointsModel,
 * replacing username placeholders with quoted parts of the logged username before matching.
 * validationMessage is shared state: failing checks write their text there and postValidationError
 * publishes it to one error LiveData. The request callbacks switch the loading flag, report to
 * analytics and raise dialogs through EventBus. On success the new password goes into AccessModel
 * for the re-login that the confirmation dialog triggers.
 */
package login;

import android.app.Application;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.view.View;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.beeweeb.locker.Locker;

import app.action.ButtonDialogAction;
import app.di.AppServiceLocator;
import app.di.AppServiceLocator.AppContextProvider;
import app.extensions.ViewModelKt;
import dm.BrivaNorState;
import dm.EventBus;
import app.model.AccessModel;
import app.model.EndpointsModel;

import analytics.AnalyticsTracker;

import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.data.api.ApiClient;
import it.vodafone.myVodafoneBusiness.data.api.ApiListener;
import it.vodafone.myVodafoneBusiness.data.api.entity.Button;
import it.vodafone.myVodafoneBusiness.data.api.entity.ChangePasswordRequest;
import it.vodafone.myVodafoneBusiness.data.api.entity.Configuration;
import it.vodafone.myVodafoneBusiness.utils.view.VodafoneDialog;

import java.nio.charset.Charset;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import log.Logger2;

import kotlin.text.Regex;

public final class ChangePasswordViewModel extends AndroidViewModel implements ApiListener {

    private final MutableLiveData subtitle;
    private final MutableLiveData tempPasswordHint;
    private final MutableLiveData newPasswordHint;
    private final MutableLiveData confirmHint;
    private final MutableLiveData tempPasswordHelper;
    private final MutableLiveData newPasswordHelper;
    private final MutableLiveData confirmHelper;
    private String tempPassword;
    private String newPassword;
    private String confirmPassword;
    private final MutableLiveData tempPasswordError;
    private final MutableLiveData newPasswordError;
    /**
     * Published by getConfirmError; it carries the message that the new and confirm passwords
     * differ.
     */
    private final MutableLiveData diversityError;
    /**
     * Read once in the constructor from AccessModel's challenge id. It is used for the subtitle
     * and the username placeholders, and it is sent in the request.
     */
    private String loggedUsername;
    /**
     * Reset to "" by each validatePasswords call and then filled by whichever check fails first.
     */
    private String validationMessage;
    /**
     * Carries either the text to show with true, or a URL with false, from the subtitle link.
     */
    private final BrivaNorState<Pair<String, Boolean>> navigateInfo;
    private final BrivaNorState resetEvent;
    private final BrivaNorState clearEvent;

    public final BrivaNorState getResetEvent() {
        return this.resetEvent;
    }

    public final MutableLiveData getConfirmError() {
        return this.diversityError;
    }

    public final MutableLiveData getNewPasswordError() {
        return this.newPasswordError;
    }

    public final MutableLiveData getTempPasswordError() {
        return this.tempPasswordError;
    }

    public final MutableLiveData getConfirmHelper() {
        return this.confirmHelper;
    }

    public final MutableLiveData getNewPasswordHelper() {
        return this.newPasswordHelper;
    }

    public final MutableLiveData getTempPasswordHelper() {
        return this.tempPasswordHelper;
    }

    public final BrivaNorState getClearEvent() {
        return this.clearEvent;
    }

    public final MutableLiveData getConfirmHint() {
        return this.confirmHint;
    }

    public final MutableLiveData getNewPasswordHint() {
        return this.newPasswordHint;
    }

    public final MutableLiveData getTempPasswordHint() {
        return this.tempPasswordHint;
    }

    public final BrivaNorState<Pair<String, Boolean>> getNavigateInfo() {
        return this.navigateInfo;
    }

    public final MutableLiveData getSubtitle() {
        return this.subtitle;
    }

    /**
     * Both events carry a null payload, and the clear event goes out before the reset event.
     */
    public final void resetEvents() {
        this.clearEvent.sendEvent(null);
        this.resetEvent.sendEvent(null);
    }

    /**
     * The result depends on the rule's case flag: null gives false whatever the regex is, and flag
     * value 2 is Pattern.CASE_INSENSITIVE. find() succeeds on a match anywhere in the password, so
     * a rule like "[0-9]" accepts "abc1d" unless the regex itself is anchored.
     */
    private final boolean matchesRegex(String regex, Configuration.Validation validation, String p) {
        Logger2.Companion.debug("regEX", "Final regex for logged user is: " + regex);
        Boolean isCaseSensitive = validation.isCaseSensitive();
        if (isCaseSensitive != null) {
            Pattern pattern;
            if (isCaseSensitive.booleanValue()) {
                pattern = Pattern.compile(regex);
            } else {
                pattern = Pattern.compile(regex, 2);
            }

            Matcher matcher = pattern.matcher(p);
            return matcher.find();
        } else {
            return false;
        }
    }

    /**
     * Publishes whatever validationMessage holds, so the caller must set it first.
     */
    private final void postValidationError(MutableLiveData liveData) {
        liveData.setValue(this.validationMessage);
    }

    /**
     * Any button press on the dialog runs the callback, because the listener ignores the action
     * and the index.
     */
    private final void showDialogWithCallback(String message, final Function0 callback) {
        ButtonDialogAction dialog = (new ButtonDialogAction()).setListener((action, i) -> {
            invokeCallback(callback, action, i);
        }).setButtons(new Button(ViewModelKt.getStringRes(this, R.string.change_password_dialog_ok))).setTitle(ViewModelKt.getStringRes(this, R.string.change_password_dialog_info_title)).setMessage(message).setType(VodafoneDialog.Type.INFO);
        EventBus.getDialogEvent().m(dialog);
    }

    private static final void invokeCallback(Function0 callback, ButtonDialogAction action, int i) {
        callback.invoke();
    }

    /**
     * Has a single OK button and no listener, so closing it triggers nothing further; it is typed
     * ERROR, whereas the success dialog is INFO.
     */
    private final void showErrorDialog(String message) {
        ButtonDialogAction dialog = (new ButtonDialogAction()).setButtons(new Button(ViewModelKt.getStringRes(this, R.string.change_password_dialog_ok))).setTitle(ViewModelKt.getStringRes(this, R.string.dialog_title_warning)).setMessage(message).setType(VodafoneDialog.Type.ERROR);
        EventBus.getDialogEvent().m(dialog);
    }

    public final void setTempPassword(String tempPassword) {
        // The setters only store text; nothing is validated until submit.
        this.tempPassword = tempPassword;

    }

    public final void setNewPassword(String newPassword) {
        this.newPassword = newPassword;

    }

    /**
     * Checks run in the order temp, new, match, and the first failure posts to just one error
     * LiveData. With strictCheck every rule and the equality must hold. Without it, empty new or
     * confirm fields are skipped, so new "abc" with confirm "" only runs the rule check. An empty
     * temp password fails in both modes, and Intrinsics.areEqual treats two nulls as equal.
     */
    private final boolean validatePasswords(boolean strictCheck) {
        validationMessage = "";
        if (TextUtils.isEmpty(tempPassword)) {
            validationMessage = ViewModelKt.getStringRes(this, R.string.change_password_error_pw_temp_obbligatoria);
            postValidationError(tempPasswordError);
            return false;
        } else if (strictCheck && !checkAllValidations() ||
                !strictCheck && !TextUtils.isEmpty(newPassword) && !checkAllValidations()) {
            // validationMessage here comes from the failing rule and is set by checkRegex.
            postValidationError(newPasswordError);
            return false;
        } else if (strictCheck && !Intrinsics.areEqual(newPassword, confirmPassword) ||
                !strictCheck && !TextUtils.isEmpty(confirmPassword) && !TextUtils.isEmpty(newPassword) && !Intrinsics.areEqual(newPassword, confirmPassword)) {
            validationMessage = ViewModelKt.getStringRes(this, R.string.change_password_error_pw_diverse);
            postValidationError(diversityError);
            return false;
        } else {
            return true;
        }
    }

    /**
     * A null password fails at once. A null rule regex leaves matched false, so the rule fails
     * with its own message. Any exception while building or matching counts as a failure and is
     * logged, for example an index past the end of the username, a null username or a bad pattern.
     */
    private final boolean checkRegex(Configuration.Validation validation, String password) {

        String targetRegex;

        String rePlaceholder = "(.*)(\\$\\{username:([0-9]+),([0-9]+)\\}\\$)(.*)";
        Regex matchingPlaceholderRe = new Regex(rePlaceholder);
        String defRePlaceholder = "(.*)(\\$\\{username\\}\\$)(.*)";
        Regex defMatchingPlaceholderRe = new Regex(defRePlaceholder);
        String username;
        if (password == null) {
            return false;
        } else {
            targetRegex = validation.getRegex();
            boolean matched = false;
            if (targetRegex != null) {
                try {
                    String caseSensRegexp;

                    // ${username:from,to}$ is replaced by that slice of the logged username
                    if (matchingPlaceholderRe.matches(targetRegex)) {
                        // Because the placeholder pattern spans the whole rule, replace with "$3"
                        // or "$4" yields just the captured index digits. Example: rule
                        // ".*${username:0,2}$.*" with username "abcdef" gives start 0 and end 2.
                        // The slice is substring(0, 3) = "abc", so the end index is inclusive.
                        String from = matchingPlaceholderRe.replace(targetRegex, "$3");
                        String to = matchingPlaceholderRe.replace(targetRegex, "$4");
                        int start = Integer.parseInt(from);
                        int end = Integer.parseInt(to);
                        username = loggedUsername;
                        Intrinsics.checkNotNull(username);
                        // Pattern.quote makes the slice match literally, and quoteReplacement
                        // stops its $ and backslash characters from being read as group references
                        // by replace. The example becomes ".*\Qabc\E.*".
                        String keyPart = Matcher.quoteReplacement(Pattern.quote(username.substring(start, end + 1)));
                        String concatRegexp = "$1" + keyPart + "$5";
                        String regexp = matchingPlaceholderRe.replace(targetRegex, concatRegexp);
                        caseSensRegexp = regexp;
                        matched = this.matchesRegex(caseSensRegexp, validation, password);
                    } else if (defMatchingPlaceholderRe.matches(targetRegex)) {
                        // ${username}$ is replaced by the whole logged username
                        username = loggedUsername;
                        Intrinsics.checkNotNull(username);
                        String keyPart = Matcher.quoteReplacement(Pattern.quote(username));
                        String fromStart = "$1" + keyPart + "$3";
                        String regexp = defMatchingPlaceholderRe.replace(targetRegex, fromStart);
                        caseSensRegexp = regexp;
                        matched = this.matchesRegex(caseSensRegexp, validation, password);
                    } else {
                        matched = this.matchesRegex(targetRegex, validation, password);
                    }
                } catch (Throwable error) {
                    Logger2.Companion.error("Error checkRegEx: " + error.getLocalizedMessage());
                    matched = false;
                }
            }

            // On success, validationMessage is left as it was.
            if (matched) {
                return true;
            } else {
                this.validationMessage = validation.getMessage();
                return false;
            }
        }
    }

    /**
     * Stops at the first failing rule. A null list passes. Any exception, such as a missing
     * ChangePassword configuration, also returns true, so in that case no rule blocks the
     * password.
     */
    private final boolean checkAllValidations() {
        try {
            Configuration.ChangePassword changePassword = EndpointsModel.getInstance().getChangePassword();
            List validations = changePassword.getValidations();
            Iterator iterator;
            Configuration.Validation validation;
            if (validations != null) {
                iterator = validations.iterator();

                while (iterator.hasNext()) {
                    validation = (Configuration.Validation) iterator.next();
                    if (!this.checkRegex(validation, this.newPassword)) {
                        return false;
                    }
                }
            }
        } catch (Throwable error) {
            return true;
        }
        return true;
    }

    /**
     * The UTF-8 bytes go to Locker.rsaEncryptData, and the result is Base64-encoded with flag 2,
     * Base64.NO_WRAP, which gives one line without newlines. Null input gives null.
     */
    private final String encryptRsa(String data) {
        String encoded;
        if (data != null) {
            Charset charset = Charset.forName("UTF-8");
            byte[] bytes = data.getBytes(charset);
            byte[] encrypted = Locker.rsaEncryptData(bytes);
            encoded = Base64.encodeToString(encrypted, 2);
        } else {
            encoded = null;
        }

        return encoded;
    }

    /**
     * Uses strict validation. On failure nothing is sent, and the first failure's message goes to
     * analytics. The request carries the username as is, the three encrypted passwords and two
     * fixed strings.
     */
    public final void submit() {
        if (validatePasswords(true)) {
            ChangePasswordRequest request = new ChangePasswordRequest(loggedUsername, encryptRsa(tempPassword), encryptRsa(newPassword), encryptRsa(confirmPassword), "MOBILE", "1002");
            ApiClient.changePassword2(request, this);
        } else {
            AnalyticsTracker.trackSetPasswordError(validationMessage);
        }
    }

    public final void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword;

    }

    /** The settings form (app.changepassword) sends its current and new password through this flow. */
    public final void updatePassword(String currentPassword, String newPassword) {
        // Confirm is set to the new password, so the match check always passes and only the temp
        // and rule checks can fail.
        setTempPassword(currentPassword);
        setNewPassword(newPassword);
        setConfirmPassword(newPassword);
        submit();
    }

    @Override
    public void onRequestStart(int requestCode) {
        // postValue may be called from any thread, unlike setValue.
        EventBus.getLoading().postValue(Boolean.TRUE);
    }

    @Override
    public void onRequestError(int requestCode, String message, String errorCode) {
        // A null server message becomes an empty dialog text, while analytics still receives the
        // raw message.
        EventBus.getLoading().postValue(Boolean.FALSE);
        AnalyticsTracker.trackSetPasswordError(message);
        String dialogMessage = message != null ? message : "";
        showErrorDialog(dialogMessage);
    }

    @Override
    public void onRequestEnd(int requestCode) {
        EventBus.getLoading().postValue(Boolean.FALSE);
        AnalyticsTracker.trackSetPasswordSuccess();
        // Saved before the dialog so that PasswordChangedCallback, run on OK, reads the new
        // password from AccessModel for the login event.
        AccessModel.getInstance().setChallengeCode(newPassword);
        final String str = ViewModelKt.getStringRes(this, R.string.change_password_success_dialog_message);
        Function0 callback = PasswordChangedCallback.INSTANCE;
        this.showDialogWithCallback(str, callback);
    }

    public ChangePasswordViewModel(Application application) {
        // Every LiveData and event is built first and the texts are computed after. The setValue
        // calls here mean the view model must be constructed on the main thread.
        super(application);
        this.subtitle = new MutableLiveData();
        this.tempPasswordHint = new MutableLiveData();
        this.newPasswordHint = new MutableLiveData();
        this.confirmHint = new MutableLiveData();
        this.tempPasswordHelper = new MutableLiveData();
        this.newPasswordHelper = new MutableLiveData();
        this.confirmHelper = new MutableLiveData();
        this.tempPasswordError = new MutableLiveData();
        this.newPasswordError = new MutableLiveData();
        this.diversityError = new MutableLiveData();
        this.navigateInfo = new BrivaNorState();
        this.resetEvent = new BrivaNorState();
        this.clearEvent = new BrivaNorState();

        final String subtitleText = ViewModelKt.getStringRes(this, R.string.change_password_subtitle);
        loggedUsername = AccessModel.getInstance().getChallengeId();
        String text;
        if (!TextUtils.isEmpty(loggedUsername)) {
            String format = ViewModelKt.getStringRes(this, R.string.change_password_subtitle);
            // The subtitle resource is a format string that takes the username; without a
            // username, the unformatted text is used as it is.
            text = String.format(format, Arrays.copyOf(new Object[]{loggedUsername}, 1));
        } else {
            text = subtitleText;
        }

        // setSpan below needs text of at least 7 characters or it throws. Its flag 33 is
        // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE.
        SpannableString underlined = new SpannableString(text);
        ClickableSpan spannable = new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // Drops the default link underline and draws the link in vf_blue, taken from the
                // application context.
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
                AppServiceLocator instance = AppContextProvider.Companion.getInstance();
                int color = instance.getAppContext().getColor(R.color.vf_blue);
                ds.setColor(color);
            }

            @Override
            public void onClick(View view) {
                // Inline info text takes priority over infoUrl; if neither is set, or there is no
                // ChangePassword configuration, nothing is posted.
                final EndpointsModel endpoints = EndpointsModel.getInstance();
                Configuration.ChangePassword changePassword = endpoints.getChangePassword();
                if (changePassword != null) {
                    final String info = changePassword.getInfo();
                    if (info != null) {
                        navigateInfo.postValue(new Pair<>(info, Boolean.TRUE));
                    } else {
                        String infoUrl = changePassword.getInfoUrl();
                        if (infoUrl != null) {
                            navigateInfo.postValue(new Pair<>(infoUrl, Boolean.FALSE));
                        }
                    }
                }

            }
        };
        // The last 7 characters of the subtitle are the clickable link
        underlined.setSpan(spannable, text.length() - 7, text.length(), 33);
        this.subtitle.setValue(underlined);
        this.tempPasswordHint.setValue(ViewModelKt.getStringRes(this, R.string.change_password_hint_pw_temp));
        this.newPasswordHint.setValue(ViewModelKt.getStringRes(this, R.string.change_password_hint_pw_new));
        this.confirmHint.setValue(ViewModelKt.getStringRes(this, R.string.change_password_hint_pw_confirm));
        this.tempPasswordHelper.setValue(ViewModelKt.getStringRes(this, R.string.change_password_helper_pw_temp));
        this.newPasswordHelper.setValue(ViewModelKt.getStringRes(this, R.string.change_password_helper_pw_new));
        this.confirmHelper.setValue(ViewModelKt.getStringRes(this, R.string.change_password_helper_pw_confirm));
    }
}
