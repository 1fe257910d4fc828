package app.translate;

import strings.StringDecoder;

import j7.s_2;

import u7.l_2;

final class LanguagePickCallback extends v7.m_2 implements l_2 {

    final boolean isSource;
    final TranslateFragment fragment;

    LanguagePickCallback(boolean forSource, TranslateFragment fragment) {
        super(1);
        this.isSource = forSource;
        this.fragment = fragment;
    }

    public final void onPicked(String selected) {
        v7.l_2.e(selected, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (this.isSource) {
            TranslateFragment.setSourceLang(this.fragment, selected);
        } else {
            TranslateFragment.setTargetLang(this.fragment, selected);
        }

        TranslateFragment.onLanguagesUpdated(this.fragment);
    }

    @Override
    public Object l(Object arg) {
        onPicked((String) arg);
        return s_2.a;
    }
}
