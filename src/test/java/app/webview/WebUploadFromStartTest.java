package app.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import app.core.FilePermissionHelper;
import app.webview.filepicker.FilePickerFragment;
import it.vodafone.myVodafoneBusiness.R;
import it.vodafone.myVodafoneBusiness.ui.activity.MainActivity;
import it.vodafone.myVodafoneBusiness.utils.adv.BaseWebView;
import webview.camera.CameraFragment;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import runner.StartedApp;

/**
 * Document upload: a hybrid page's file request opens the camera/gallery picker; a document picked in the gallery,
 * and then a photo taken on the camera screen, reach the page's callback as Base64 with their type; the picker and the
 * camera screen go, and the page shows again.
 */
@RunWith(RobolectricTestRunner.class)
public class WebUploadFromStartTest {
    @BeforeClass
    public static void startBackend() {
        StartedApp.startBackend();
    }

    /** Waits until the page is called back with the file; gives that call. */
    private static String awaitCallback(WebView page, String callback) throws InterruptedException {
        for (int i = 0; i < 400; i++) {
            Thread.sleep(50);
            StartedApp.idle(2);
            String script = shadowOf(page).getLastEvaluatedJavascript();
            if (script != null && script.contains(callback)) {
                return script;
            }
        }
        throw new AssertionError("the page got no file; last script: " + shadowOf(page).getLastEvaluatedJavascript());
    }

    @Test
    public void aPickedDocumentAndATakenPhotoReachThePage() throws Exception {
        MainActivity activity = StartedApp.launch();
        StartedApp.login(activity, "mario.rossi", "Secret123");
        StartedApp.open("myvfitbiz://view/hybrid/page?pageURL=https://www.telco.example/business/documents");
        WebViewHybridFragment asker = StartedApp.await(activity, WebViewHybridFragment.class);
        WebView page = (WebView) StartedApp.field(asker, "webView");
        BaseWebView.JsBridge bridge = (BaseWebView.JsBridge) shadowOf(page).getJavascriptInterface("BWB_JS");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(FilePermissionHelper.getFilePermissions());

        bridge.execute("getFile", "", "onFile");
        FilePickerFragment picker = StartedApp.await(activity, FilePickerFragment.class);
        assertTrue(((android.widget.TextView) picker.requireView().findViewById(R.id.tv_picker_gallery)).length() > 0);
        StartedApp.tap(picker.requireView().findViewById(R.id.tv_picker_gallery));   // the gallery row
        StartedApp.idle(5);
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        byte[] document = "%PDF-1.4 signed contract".getBytes(StandardCharsets.US_ASCII);
        File contract = new File(activity.getCacheDir(), "documents/contract.pdf");
        Uri picked = FileProvider.getUriForFile(activity, "it.vodafone.myVodafoneBusiness.provider", contract);
        // The provider gives the type; its stream is given here (a file descriptor needs java.io opened to Robolectric).
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(document));
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picked));
        String call = awaitCallback(page, "onFile");
        assertTrue(call, call.contains(Base64.encodeToString(document, Base64.NO_WRAP)) && call.contains("application/pdf"));
        assertTrue("the page that asked shows again", asker.isVisible());

        bridge.execute("getFile", "", "onPhoto");
        picker = StartedApp.await(activity, FilePickerFragment.class);
        assertTrue(((android.widget.TextView) picker.requireView().findViewById(R.id.tv_picker_camera)).length() > 0);
        StartedApp.tap(picker.requireView().findViewById(R.id.tv_picker_camera));   // the camera row
        CameraFragment camera = StartedApp.await(activity, CameraFragment.class);
        Object screen = StartedApp.field(camera, "binding");
        View shutter = (View) StartedApp.field(screen, "cameraButton"), confirm = (View) StartedApp.field(screen, "cameraCaption");
        assertTrue(((android.widget.ImageView) shutter).getDrawable() != null);   // the shutter shows its art
        assertFalse(confirm.isShown());   // the result's buttons wait for a photo
        shutter.performClick();
        StartedApp.idle(5);
        assertTrue(confirm.isShown() && !shutter.isShown());   // the photo replaces the preview
        assertTrue(((android.widget.TextView) confirm).length() > 0 && ((android.widget.TextView) StartedApp.field(screen, "cameraResultText")).length() > 0);   // confirm and retry show their words
        confirm.performClick();
        call = awaitCallback(page, "onPhoto");
        assertTrue(call, call.contains("image/jpeg"));
        assertFalse("the camera screen goes with its photo", camera.isAdded());
        assertTrue(asker.isVisible());
    }
}
