/*
 * Shows an about screen: onCreate turns on an immersive status bar through ImmersionBar, inflates
 * the layout binding, sets it as content and then calls setupViews. setupViews wires the close and
 * feedback buttons and fills in the title, app icon and version name from the package manager, so
 * it must run only after binding is assigned.
 */
package app.about;

import android.annotation.SuppressLint;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;

import app.ui2.StringIds;

import app.databinding.ActivityAboutBinding;

import strings.StringDecoder;

import app.feedback.FeedbackUtils;

public class AboutActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate before setupViews runs; setupViews dereferences it for every view.
     */
    private ActivityAboutBinding binding;

    private void onCloseClicked(View v) {
        finish();
    }

    private void onFeedbackClicked(View v) {
        FeedbackUtils.sendFeedback(this);
    }

    @SuppressLint("")
    protected void setupViews() {
        binding.closeButton.setOnClickListener(this::onCloseClicked);
        binding.titleText.setText(getString(StringIds.aboutTitle));
        // The label is a decoded prefix joined to the feedback string resource.
        binding.linkButton.setText(StringDecoder.decode(new byte[] {}, new byte[] {}) + getString(StringIds.feedbackLabel));
        binding.linkButton.setOnClickListener(this::onFeedbackClicked);
        try {
            PackageManager packageManager = getPackageManager();
            // Looks up this app's own package with no extra flags; if the lookup throws, the stack
            // trace is printed and neither the icon nor the version text is set.
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            binding.iconImage.setImageDrawable(packageInfo.applicationInfo.loadIcon(packageManager));
            binding.versionText.setText(StringDecoder.decode(new byte[] {}, new byte[] {}) + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).init();
        binding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setupViews();
    }

}
