/*
 * Process-wide holder for one image, its thumbnail, a title and a subtitle, kept in static fields
 * behind the single INSTANCE because the constructor is private. store replaces all four values at
 * once, and clear sets the bitmaps to null and the strings back to empty. Nothing is synchronized.
 */
package app.image2;

import android.graphics.Bitmap;

public final class ImageCache {
    private static Bitmap bitmap;
    public static final ImageCache INSTANCE = new ImageCache();
    private static String title = "";
    private static String subtitle = "";
    private static Bitmap thumbnail = null;

    private ImageCache() {
    }

    public final void clear() {
        bitmap = null;
        thumbnail = null;
        title = "";
        subtitle = "";
    }

    public final Bitmap getBitmap() {
        return bitmap;
    }

    public final String getTitle() {
        return title;
    }

    public final Bitmap getThumbnail() {
        return thumbnail;
    }

    public final String getSubtitle() {
        return subtitle;
    }

    /**
     * No argument is checked, so a null title or subtitle is stored and later returned as is.
     */
    public final void store(Bitmap bitmap2, Bitmap thumbnail2, String title2, String subtitle2) {
        bitmap = bitmap2;
        thumbnail = thumbnail2;
        title = title2;
        subtitle = subtitle2;
    }
}
