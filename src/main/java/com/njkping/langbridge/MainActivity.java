package com.njkping.langbridge;

import android.view.View;

import androidx.fragment.app.Fragment;

import activity.BaseActivity;
import app.about2.AboutFragment;

/** The launcher: a tab container and a bar of tab buttons, each showing its tab fragment. */
public final class MainActivity extends BaseActivity<MainBinding> {
    private final AboutFragment settingsTab = new AboutFragment();

    @Override
    protected MainBinding createBinding() {
        return MainBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initView() {
        MainBinding binding = getBinding();
        bindTab(binding.tabSettings, settingsTab);
        showTab(binding.tabSettings, settingsTab);
    }

    private void bindTab(View button, Fragment tab) {
        button.setOnClickListener(view -> showTab(view, tab));
    }

    private void showTab(View button, Fragment tab) {
        MainBinding binding = getBinding();
        for (View each : new View[]{binding.tabHome, binding.tabTranslate, binding.tabPhoto, binding.tabSettings}) {
            each.setSelected(each == button);
        }
        getFragmentHelper().showFragment(tab, R.id.tabContainer);
    }
}
