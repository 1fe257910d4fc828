/*
 * Carries a language choice from the picker dialog back into TranslateFragment. invoke casts its
 * single argument to String and passes it to onPicked. onPicked stores it as the source or target
 * language, depending on the flag fixed at construction, then refreshes the fragment's labels.
 */
package app.translate;

import strings.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class LanguagePickCallback extends Lambda implements Function1 {

    final boolean isSource;
    final TranslateFragment fragment;

    LanguagePickCallback(boolean forSource, TranslateFragment fragment) {
        // Arity 1 matches the single selected-language argument that the dialog passes to invoke.
        super(1);
        this.isSource = forSource;
        this.fragment = fragment;
    }

    public final void onPicked(String selected) {
        Intrinsics.checkNotNullParameter(selected, StringDecoder.decode(new byte[]{}, new byte[]{}));

        if (this.isSource) {
            TranslateFragment.setSourceLang(this.fragment, selected);
        } else {
            TranslateFragment.setTargetLang(this.fragment, selected);
        }

        TranslateFragment.onLanguagesUpdated(this.fragment);
    }

    @Override
    public Object invoke(Object arg) {
        onPicked((String) arg);
        return Unit.INSTANCE;
    }
}
