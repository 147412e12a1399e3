/*
 * Downloads the file at the "url" extra into the cache "documents" directory and reports through
 * the optional "receiver" ResultReceiver: code 200 with the canonical "filepath" on success, 300
 * on any failure. A file already present under that name is not fetched again, only reported. The
 * name comes from the "fileName" extra or, when that is empty, from the URL's last path segment.
 */
package it.vodafone.myVodafoneBusiness.service;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.core.DeviceInfo;
import core.FileUtils;

import app.config.ApiConfig;

import logging.Logger;

public class FileDownloadService extends IntentService {

    public FileDownloadService() {
        super("FileDownloadService");
    }


    @Override
    protected void onHandleIntent(final Intent intent) {

        final String sUrl = intent.getStringExtra("url");
        final ResultReceiver rr = intent.getParcelableExtra("receiver");

        Uri uri;
        uri = Uri.parse(sUrl);

        final String fileName2 = intent.getStringExtra("fileName");
        final String fileName = TextUtils.isEmpty(fileName2) ? uri.getLastPathSegment() : fileName2;

        final File baseDir = new File(getApplicationContext().getCacheDir(), "documents");
        final File target = new File(getApplicationContext().getCacheDir(), "documents" + File.separator + fileName);

        // A name such as "../x" resolves to cache/x, which does not start with cache/documents/,
        // so 300 is sent and nothing is written.
        if (!isInsideDirectory(baseDir, target)) {
            Logger.debug("invalid file name");
            if (rr != null) {
                rr.send(300, null);
            }
            return;
        }

        // An existing target is reused without checking whether it matches the remote file.
        if (!target.exists()) {

            try {

                final URL url = new URL(sUrl);
                HttpURLConnection c = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());

                if (!TextUtils.isEmpty(ApiConfig.apiVersion)) {
                    c.setRequestProperty("ApiVersion", ApiConfig.apiVersion);
                }

                c.setRequestProperty("User-Agent", DeviceInfo.getHttpAgent());
                c.connect();
                final InputStream is = c.getInputStream();
                try {

                Logger.info(target.getCanonicalPath());

                FileUtils.prepareForWrite(target);
                final FileOutputStream outputStream = new FileOutputStream(target);
                try {

                long total = c.getContentLength();

                int ch;
                byte buffer[] = new byte[1024 * 1024];
                // Copies the body in 1 MiB chunks until read returns no more bytes.
                while ((ch = is.read(buffer)) > 0) {

                    outputStream.write(buffer, 0, ch);
                }

                } finally {
                // Close the output stream
                outputStream.close();
                }
                } finally {
                    // The output file is closed first by the inner finally, then the input stream
                    // and the connection, even when the copy fails.
                    is.close();
                    c.disconnect();
                }
                if (rr != null) {

                    Bundle bundle = new Bundle();
                    bundle.putString("filepath", target.getCanonicalPath());
                    rr.send(200, bundle);
                }

            } catch (IOException e) {
                // Removes a partial file, since the exists() check would otherwise report it as a
                // finished download on the next request.
                target.delete();
                Logger.debug(e.getLocalizedMessage());
                if (rr != null) {
                    rr.send(300, null);
                }
            }
        } else if (rr != null) {
            // getCanonicalPath can throw, and that is reported as 300.
            try {
                Bundle bundle = new Bundle();
                bundle.putString("filepath", target.getCanonicalPath());
                rr.send(200, bundle);
            } catch (IOException e) {
                rr.send(300, null);
            }
        }
    }

    private static boolean isInsideDirectory(final File directory, final File file) {
        try {
            // The trailing separator keeps a sibling such as "documents2" from matching the
            // "documents" prefix; any canonicalisation error counts as outside.
            final String dirPath = directory.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(dirPath);
        } catch (IOException e) {
            return false;
        }
    }
}
