package core;

import java.io.File;
import java.io.IOException;

/**
 * File helpers of the document downloads and the PDF viewer: remove a file or a whole folder, and
 * make a target file ready to be written.
 */
public final class FileUtils {

    private FileUtils() {
    }

    /** Deletes the file, or the folder with all it holds; a missing one is left as it is. */
    public static void delete(final File file) throws IOException {
        if (file == null || !file.exists()) {
            return;
        }
        final File[] children = file.listFiles();
        if (children != null) {
            for (final File child : children) {
                delete(child);
            }
        }
        if (!file.delete()) {
            throw new IOException("cannot delete " + file);
        }
    }

    /** Creates the target's folders and removes an old file under its name. */
    public static void prepareForWrite(final File target) throws IOException {
        final File parent = target.getParentFile();
        if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        delete(target);
    }
}
