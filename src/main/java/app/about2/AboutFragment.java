/*
 * Builds an about screen: it loads ReaderStore, gives five buttons their click actions (start an
 * activity, open WebViewActivity or clear the cache), and writes the app's version name and three
 * counts from ReaderStore into the bound views. initViews loads the store before its own call to
 * showStats. onResume calls showStats again, so the counts are read afresh each time the fragment
 * resumes. Each method that writes to views first checks getBinding and does nothing when it is
 * null.
 */
package app.about2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import base.BaseBindingFragment;
import details.AboutDetailsBinding;
import app.viewer.WebViewActivity;
import cache.CacheCleaner;
import strings.StringDecoder;
import app.survey.SurveyActivity;
import app.labels.LabelProvider;
import app.about.AboutActivity;
import resources.StringIds;
import app.storage.ReaderStore;
import text.StringUtils;

public final class AboutFragment extends BaseBindingFragment<AboutDetailsBinding> {

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the three counts on every resume, not only when the views are first set up.
        showStats();
    }

    @Override
    public void initViews() {

    // Runs before any count is read, including by the showStats call at the end of this method,
    // and runs even when the binding turns out to be null.
    ReaderStore.INSTANCE.load(requireContext());

    AboutDetailsBinding binding = getBinding();
    if (binding != null) {

        // requireContext is evaluated at click time, not here, so a click after the fragment has
        // detached throws rather than using a stale context.
        binding.feedbackButton.setOnClickListener(v ->
                startActivity(new Intent(requireContext(), SurveyActivity.class))
        );

        // Both info buttons open WebViewActivity with a label from LabelProvider and a string
        // decoded at click time; they differ only in the short or long label.
        binding.primaryInfoButton.setOnClickListener(v ->
                WebViewActivity.LAUNCHER.start(
                        requireContext(),
                        LabelProvider.INSTANCE.getLabel(requireContext()),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                )
        );

        binding.secondaryInfoButton.setOnClickListener(v ->
                WebViewActivity.LAUNCHER.start(
                        requireContext(),
                        LabelProvider.INSTANCE.getLongLabel(requireContext()),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                )
        );

        binding.licensesButton.setOnClickListener(v ->
                startActivity(new Intent(requireContext(), AboutActivity.class))
        );

        binding.clearCacheButton.setOnClickListener(v ->
                CacheCleaner.clear(requireContext())
        );
    }

        // Left outside the null check because both methods check the binding themselves and return
        // without effect when it is null.
        showVersion();
        showStats();
    }

    @Override
    public AboutDetailsBinding createBinding(LayoutInflater inflater, ViewGroup container) {

        // Passing false leaves attaching the view to the fragment machinery; container only
        // supplies layout parameters.
        return AboutDetailsBinding.inflate(
                inflater,
                container,
                false
        );
    }

    private void showVersion() {

        String version = "";

        Context context = getContext();
        // Without a context nothing is written, so versionValue keeps whatever text it already
        // had.
        if (context == null) {
            return;
        }

        try {
            PackageInfo info = context.getPackageManager()
                    .getPackageInfo(
                            context.getPackageName(),
                            0
                    );

            String name = info.versionName;
            // A null versionName becomes the empty string; otherwise the name passes through
            // StringUtils.trim before display.
            version = name != null ? StringUtils.trim(name).toString() : "";
        } catch (Throwable e) {
            // an unreadable package info leaves the version empty
            version = "";
        }

        AboutDetailsBinding binding = getBinding();
        if (binding == null) {
            return;
        }

        // A blank version, whether from a failed lookup or a blank name, writes empty text;
        // otherwise the version string itself is shown.
        binding.versionValue.setText(
                version != null && !StringUtils.isBlank(version) ? "" + version : ""
        );

        binding.clearCacheButton.setText(getString(StringIds.VERSION));
    }

    private void showStats() {

        AboutDetailsBinding binding = getBinding();
        if (binding == null) {
            return;
        }

        // String.valueOf turns each count into text, so a count of zero shows as "0" rather than
        // an empty field.
        binding.statsValueOne.setText(
                String.valueOf(
                        ReaderStore.INSTANCE.getNoteCount()
                )
        );

        binding.statsValueTwo.setText(
                String.valueOf(
                        ReaderStore.INSTANCE.getPendingEntryCount()
                )
        );

        binding.statsValueThree.setText(
                String.valueOf(
                        ReaderStore.INSTANCE.getActiveDayCount()
                )
        );
    }
}
