package o2;

import android.view.View;

/** The view-binding interface under its obfuscated name; {@link androidx.viewbinding.ViewBinding} is the same type. */
public interface a_2 {
    View getRoot();
}
