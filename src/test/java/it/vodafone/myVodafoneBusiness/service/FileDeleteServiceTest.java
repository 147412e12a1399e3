package it.vodafone.myVodafoneBusiness.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FileDeleteServiceTest {
    @Test
    public void removesTheDownloadedDocumentsFolder() throws Exception {
        FileDeleteService service = Robolectric.setupService(FileDeleteService.class);
        File documents = new File(service.getCacheDir(), "documents");
        assertTrue(new File(documents, "sub").mkdirs());
        new FileOutputStream(new File(documents, "invoice.pdf")).close();
        File kept = new File(service.getCacheDir(), "other.txt");
        new FileOutputStream(kept).close();

        service.onHandleWork(new Intent().putExtra("delay", 1L));

        assertFalse(documents.exists());
        assertTrue(kept.exists());
    }
}
