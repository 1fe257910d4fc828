/*
 * Exposes the VERSION string resource id under this class.
 */
package resources;

import com.njkping.langbridge.R;

public final class StringIds {
    public static final int VERSION = R.string.VERSION;
}
