/*
 * Displays the image whose URI string arrives in ImagePickerActivity.EXTRA_URI, and closes when
 * the back button is pressed.
 */
package app.picker.system;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import app.picker.ImagePickerActivity;
import app.ui2.DrawableIds;
import app.ui2.Layouts;

/** Shows the image it is handed, with a back button. */
public final class ImageSwapActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run first so both findViewById calls find views in this layout.
        setContentView(Layouts.activity_image_swap);
        findViewById(DrawableIds.swapBackButton).setOnClickListener(view -> finish());
        String uri = getIntent().getStringExtra(ImagePickerActivity.EXTRA_URI);
        // Without the extra, the image view keeps whatever the layout gives it.
        if (uri != null) {
            ((ImageView) findViewById(DrawableIds.swapImage)).setImageURI(Uri.parse(uri));
        }
    }
}
