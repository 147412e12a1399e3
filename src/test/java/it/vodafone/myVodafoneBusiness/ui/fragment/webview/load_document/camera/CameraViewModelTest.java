package it.vodafone.myVodafoneBusiness.ui.fragment.webview.load_document.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.net.Uri;

import androidx.camera.core.ImageCapture;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

import it.vodafone.myVodafoneBusiness.data.api.entity.camera.CameraResult;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CameraViewModelTest {
    @Test
    public void aTakenPictureIsConfirmedWithItsFileAndUri() throws Exception {
        CameraViewModel viewModel = new CameraViewModel();
        File photo = File.createTempFile("document", ".jpg");

        viewModel.takePicture(Runnable::run, new ImageCapture.Builder().build(), photo);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        CameraResult result = viewModel.getResult().getValue();
        assertEquals(photo, result.getFile());
        assertEquals(Uri.fromFile(photo), result.getUri());
        assertTrue(photo.length() > 0);

        assertNull(viewModel.getConfirm().getValue());
        viewModel.onConfirmClicked();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertEquals(result, viewModel.getConfirm().getValue());
    }
}
