package runner;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.databinding.FirstLaunchBinding;
import app.model.NavigationModel;
import app.onboarding.FirstLaunchFragment;
import events.AppEvents;
import events.LiveEventManager;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.data.model.UserModel;
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;
import it.vodafone.myVodafoneBusiness.utils.view.VodafoneDialog;
import login.LoginFragment;
import ui.home.HomeFragment;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;

/**
 * Test help for the jobs that run from the app's start, in test classes named *FromStartTest, each of
 * which surefire runs in a process of its own as a start of the app has: the backend stand-in on
 * localhost, the launcher into MainActivity, the rooting notice closed and the first launch passed as
 * a user does, then the anonymous home; login through the login screen's form.
 */
public final class StartedApp {
    private StartedApp() {
    }

    /** Starts the backend stand-in (once a run) and points the app and the push SDK at it. */
    public static void startBackend() {
        System.setProperty("backend.url", BackendServer.start(0));
        System.setProperty("push.url", System.getProperty("backend.url"));
    }

    /** Runs the main looper for steps of 100 ms of its clock. */
    public static void idle(int steps) {
        for (int i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** The view under view that shows this text, or null. */
    public static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The ids of the shown text views under view that show no word, as a layout lacking a label's static text leaves them. */
    public static java.util.List<String> blankTexts(View view) {
        java.util.List<String> blank = new java.util.ArrayList<>();
        if (view.isShown() && view instanceof TextView && !(view instanceof android.widget.EditText) && ((TextView) view).length() == 0) {
            blank.add(view.getId() == View.NO_ID ? view.getClass().getSimpleName() : view.getResources().getResourceEntryName(view.getId()));
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            blank.addAll(blankTexts(((ViewGroup) view).getChildAt(i)));
        }
        return blank;
    }

    /** Taps this view as a finger on it would: the nearest view at or above it that takes taps. */
    public static void tap(View view) {
        while (!view.hasOnClickListeners()) {
            org.junit.Assert.assertTrue("no container of the view takes taps", view.getParent() instanceof View);
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** Presses the keyboard's action key as an input method does: the action the field names, or Enter where it names none. */
    public static void pressImeAction(TextView field) {
        android.view.inputmethod.EditorInfo info = new android.view.inputmethod.EditorInfo();
        android.view.inputmethod.InputConnection connection = field.onCreateInputConnection(info);
        if ((info.imeOptions & android.view.inputmethod.EditorInfo.IME_FLAG_NO_ENTER_ACTION) != 0) {
            field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_ENTER));
            field.dispatchKeyEvent(new android.view.KeyEvent(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_ENTER));
        } else {
            connection.performEditorAction(info.imeOptions & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
        }
        idle(2);
    }

    /** Clicks the list row (a child of a RecyclerView) that holds this view, on its first view with a click listener. */
    public static void clickRow(View inRow) {
        View row = inRow;
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        clickable(row).performClick();
    }

    private static View clickable(View view) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return view.hasOnClickListeners() ? view : null;
    }

    /** Runs the main looper, with time for the backend stand-in to answer, until a screen of that class is visible. */
    public static <T extends Fragment> T await(MainActivity activity, Class<T> screen) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            Thread.sleep(50);
            idle(2);
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (screen.isInstance(f) && f.isVisible()) {
                    return screen.cast(f);
                }
            }
        }
        StringBuilder shown = new StringBuilder();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            shown.append(' ').append(f.getClass().getSimpleName()).append(f.isVisible() ? "+" : "-");
        }
        throw new AssertionError(screen.getSimpleName() + " is not shown; fragments:" + shown + " finishing=" + activity.isFinishing() + " destroyed=" + activity.isDestroyed());
    }

    /** Like await, for a screen that an overlay shows among its child fragments. */
    public static <T extends Fragment> T awaitInOverlay(MainActivity activity, Class<T> screen) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            Thread.sleep(50);
            idle(2);
            for (Fragment overlay : activity.getSupportFragmentManager().getFragments()) {
                for (Fragment page : overlay.isAdded() ? overlay.getChildFragmentManager().getFragments() : java.util.List.<Fragment>of()) {
                    if (screen.isInstance(page) && page.isVisible()) {
                        return screen.cast(page);
                    }
                }
            }
        }
        throw new AssertionError(screen.getSimpleName() + " is not shown in an overlay");
    }

    /** Closes the rooting notice, which the start shows while the device is online, if it is shown. */
    public static void closeRootingNotice(MainActivity activity) {
        VodafoneDialog dialog = (VodafoneDialog) activity.getSupportFragmentManager().findFragmentByTag("VodafoneDialog");
        if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()) {
            View close = find(dialog.getDialog().getWindow().getDecorView(), activity.getString(R.string.close));
            if (close != null) {
                close.performClick();
                idle(50);
            }
        }
    }

    /** The first launch's Next button, or null when the first launch is not shown. */
    public static View firstLaunchNext(MainActivity activity) throws ReflectiveOperationException {
        Fragment firstLaunch = activity.getSupportFragmentManager().findFragmentByTag(NavigationModel.FIRST_LAUNCH_TAG);
        if (firstLaunch == null || !firstLaunch.isVisible()) {
            return null;
        }
        Field binding = FirstLaunchFragment.class.getDeclaredField("binding");
        binding.setAccessible(true);
        return ((FirstLaunchBinding) binding.get(firstLaunch)).declineButton;
    }

    /** Passes the first launch's pages; the user declines the system's permission request. */
    public static void passFirstLaunch(MainActivity activity) throws ReflectiveOperationException {
        View next = firstLaunchNext(activity);
        if (next == null) {
            return;
        }
        for (int page = 0; page < 5; page++) {
            if (page == 2) { // the privacy page has loaded: its progress ends and Next is enabled
                AppEvents.progressVisible().post(false);
                AppEvents.privacyLoaded().post(true);
                idle(5);
            }
            next.performClick();
            idle(5);
        }
        String[] asked = {Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS};
        activity.getSupportFragmentManager().findFragmentByTag(NavigationModel.FIRST_LAUNCH_TAG)
                .onRequestPermissionsResult(100, asked, new int[] {-1, -1, -1});
    }

    /** Starts MainActivity with the launcher intent, past the rooting notice (also a restart's start). */
    public static MainActivity relaunch() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        idle(30);
        closeRootingNotice(activity);
        return activity;
    }

    /** Starts MainActivity with the launcher intent through the rooting notice and the first launch. */
    public static MainActivity start() throws Exception {
        MainActivity activity = relaunch();
        passFirstLaunch(activity);
        return activity;
    }

    /** The value of a field that the class of owner, or one of its bases, declares. */
    public static Object field(Object owner, String name) throws ReflectiveOperationException {
        for (Class<?> type = owner.getClass(); ; type = type.getSuperclass()) {
            try {
                java.lang.reflect.Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                if (type.getSuperclass() == null) {
                    throw e;
                }
            }
        }
    }

    /** Starts MainActivity with the launcher intent and brings it to the anonymous home. */
    public static MainActivity launch() throws Exception {
        MainActivity activity = start();
        await(activity, HomeFragment.class);
        return activity;
    }

    /** Waits for the app's popup showing the message; gives its button of that text. */
    public static View awaitPopupButton(MainActivity activity, String message, String button) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            Thread.sleep(50);
            idle(2);
            VodafoneDialog dialog = (VodafoneDialog) activity.getSupportFragmentManager().findFragmentByTag("VodafoneDialog");
            if (dialog != null && dialog.getDialog() != null && dialog.getDialog().isShowing()
                    && find(dialog.getDialog().getWindow().getDecorView(), message) != null) {
                return find(dialog.getDialog().getWindow().getDecorView(), button);
            }
        }
        throw new AssertionError("no popup shows \"" + message + "\"");
    }

    /** Hands an intent the app started back to the activity, as the system does with a link of the app. */
    public static void deliver(MainActivity activity, Intent intent) throws ReflectiveOperationException {
        java.lang.reflect.Method onNewIntent = MainActivity.class.getDeclaredMethod("onNewIntent", Intent.class);
        onNewIntent.setAccessible(true);
        onNewIntent.invoke(activity, intent);
    }

    /** Opens a link as the app's menus and pages do. */
    public static void open(String link) {
        LiveEventManager.getOpenUriEvent().p(Uri.parse(link));
    }

    /** Logs out through the app's link and waits for the end of the start it runs again: a home not shown before. */
    public static void logout(MainActivity activity) throws InterruptedException {
        java.util.List<Fragment> before = new java.util.ArrayList<>(activity.getSupportFragmentManager().getFragments());
        open("myvfitbiz://session/logout");
        for (int i = 0; i < 400 && (UserModel.INSTANCE.isLogged() || before.contains(await(activity, HomeFragment.class))); i++) {
            Thread.sleep(50);
            idle(2);
        }
    }

    /** Logs in through the login screen's form and waits for the logged-in home. */
    public static void login(MainActivity activity, String username, String password) throws Exception {
        open("myvfitbiz://view/native/login");
        // Typed into the form's fields and sent with its login button, as the user does.
        app.databinding.AccountFormBinding form = (app.databinding.AccountFormBinding) field(await(activity, LoginFragment.class), "binding");
        form.firstInput.setText(username);
        form.secondInput.setText(password);
        idle(2);
        form.helperText.performClick();
        for (int i = 0; i < 400 && !UserModel.INSTANCE.isLogged(); i++) {
            Thread.sleep(50);
            idle(2);
        }
        await(activity, HomeFragment.class);
    }

    /** Sends the login screen's form with the test user's credentials and remember me, as the biometric access needs. */
    public static void loginRemembered(MainActivity activity) throws Exception {
        open("myvfitbiz://view/native/login");
        login.LoginViewModel form = new androidx.lifecycle.ViewModelProvider(await(activity, LoginFragment.class)).get(login.LoginViewModel.class);
        form.getUsername().setValue("mario.rossi");
        form.getPassword().setValue("Secret123");
        form.setRememberMe(true);
        form.login();
    }
}
