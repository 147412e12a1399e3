package login;

import app.model.AccessModel;

import dm.EventBus;

import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Shared single instance, run when the password-changed dialog is confirmed: logs in again with
 * the new password.
 */
final class PasswordChangedCallback extends Lambda implements Function0 {
    public static final PasswordChangedCallback INSTANCE = new PasswordChangedCallback();

    PasswordChangedCallback() {
        super(0);
    }

    private final void postSuccessEvent() {
        EventBus
                .getLoginEvent()
                .p(new Triple<>(AccessModel.getInstance().getChallengeId(), AccessModel.getInstance().getChallengeCode(), AccessModel.getInstance().isRememberMe()));
    }

    @Override
    public Object invoke() {
        this.postSuccessEvent();
        return Unit.INSTANCE;
    }
}
