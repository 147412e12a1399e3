/*
 * Deletes the app's cache "documents" directory, the one FileDownloadService writes into, as
 * background work queued through enqueueDelete. The caller may set a "delay" long extra in
 * milliseconds; the worker sleeps that long first, and an interrupt during the sleep is logged and
 * skips the deletion.
 */
package it.vodafone.myVodafoneBusiness.service;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import java.io.File;
import java.io.IOException;

import core.FileUtils;

import logging.Logger;

public class FileDeleteService extends JobIntentService {

    public static void enqueueDelete(final Context context, final Intent intent) {
        // JobIntentService needs the same job id on every enqueue for this service.
        enqueueWork(context, FileDeleteService.class, 1000, intent);
    }

    @Override
    protected void onHandleWork(final Intent intent) {

        final long delay = intent.getLongExtra("delay", 0);
        try {
            Thread.sleep(delay);
            final File directory = new File(getCacheDir(), "documents");
            Logger.info("deleting %s" + directory.getCanonicalPath());
            FileUtils.delete(directory);
        } catch (final InterruptedException ignore) {
            Logger.error("InterruptedException %s", ignore.getLocalizedMessage());
        } catch (final IOException ignore) {
            Logger.error("IOException %s", ignore.getLocalizedMessage());
        }
    }
}
