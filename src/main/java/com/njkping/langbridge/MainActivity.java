/*
 * Builds the main screen from MainBinding and wires four tab buttons, each to a fragment created
 * with the activity. Choosing a tab marks only its button as selected and asks the fragment helper
 * to show that fragment in tabContainer. The home tab is shown at start.
 */
package com.njkping.langbridge;

import android.view.View;

import androidx.fragment.app.Fragment;

import activity.BaseActivity;
import app.about2.AboutFragment;
import app.permission.PermissionFragment;
import app.translate.TranslateFragment;
import fragment.HomeFragment;

/** The launcher: a tab container and a bar of tab buttons, each showing its tab fragment. */
public final class MainActivity extends BaseActivity<MainBinding> {
    /**
     * Each tab fragment is created once per activity instance, and that same instance is passed on
     * every switch to its tab.
     */
    private final HomeFragment homeTab = new HomeFragment();
    private final TranslateFragment translateTab = new TranslateFragment();
    private final PermissionFragment photoTab = new PermissionFragment();
    private final AboutFragment settingsTab = new AboutFragment();

    @Override
    protected MainBinding createBinding() {
        return MainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        MainBinding binding = getBinding();
        bindTab(binding.tabHome, homeTab);
        bindTab(binding.tabTranslate, translateTab);
        bindTab(binding.tabPhoto, photoTab);
        bindTab(binding.tabSettings, settingsTab);
        showTab(binding.tabHome, homeTab);
    }

    private void bindTab(View button, Fragment tab) {
        button.setOnClickListener(view -> showTab(view, tab));
    }

    private void showTab(View button, Fragment tab) {
        MainBinding binding = getBinding();
        // Clears the selection on the other three buttons, so after each switch exactly one tab
        // button is selected.
        for (View each : new View[]{binding.tabHome, binding.tabTranslate, binding.tabPhoto, binding.tabSettings}) {
            each.setSelected(each == button);
        }
        getFragmentHelper().showFragment(tab, R.id.tabContainer);
    }
}
