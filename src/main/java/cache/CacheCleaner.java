/*
 * Deletes everything inside the app's cache directory, depth first, and leaves the directory
 * itself in place.
 */
package cache;

import android.content.Context;

import java.io.File;

/** Empties the app's cache folder. */
public final class CacheCleaner {
    private CacheCleaner() {
    }

    public static void clear(Context context) {
        File[] files = context.getCacheDir().listFiles();
        // listFiles returns null when the folder cannot be listed, and then nothing is deleted.
        if (files != null) {
            for (File file : files) {
                delete(file);
            }
        }
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        // Runs after the children are removed, so a folder is already empty when it is deleted.
        // The boolean result is dropped, so a failed delete passes silently.
        file.delete();
    }
}
