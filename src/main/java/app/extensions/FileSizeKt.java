/*
 * Reports a file's length in bytes, kilobytes or megabytes using 1024-based units; a missing file
 * reports 0 because File.length returns 0 for it.
 */
package app.extensions;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public abstract class FileSizeKt {
    public static final double sizeInMb(File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        return file.length() / (1024.0d * 1024);
    }

    public static final long sizeInKb(File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        // Truncates: 1536 bytes is 1.5 KB and is returned as 1.
        return (long) (file.length() / 1024.0d);
    }

    public static final long sizeInBytes(File file) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        return file.length();
    }
}
