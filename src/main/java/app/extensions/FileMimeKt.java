/*
 * Reads a file's extension, derives a MIME type from it through the platform MimeTypeMap, or
 * checks whether the file is a PDF.
 */
package app.extensions;

import android.webkit.MimeTypeMap;

import java.io.File;

import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class FileMimeKt {
    public static final String getFileExtension(File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        // The text after the last dot of the file name.
        return FilesKt.getExtension(file);
    }

    public static final String getMimeType(File file) {
        if (file != null) {
            // A null file gives null; an extension the map does not know also makes the lookup
            // return null.
            return MimeTypeMap.getSingleton().getMimeTypeFromExtension(getFileExtension(file));
        }
        return null;
    }

    public static final boolean isPdf(File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        // The check ignores case, so "report.PDF" counts; only the name is checked, not the
        // contents.
        return StringsKt.equals(FilesKt.getExtension(file), "pdf", true);
    }
}
